/*
 * Opens the app's screens from a given context through a lazily created singleton. Each method
 * builds an explicit Intent and starts the activity. The two detail screens receive their object
 * as an extra under a key from Constants, while the search results screen gets its list through a
 * static field instead.
 */
package com.miletia.populercanliyayinlar.util;

import android.content.Context;
import android.content.Intent;

import com.miletia.populercanliyayinlar.ui.activity.BroadcastDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.ChannelDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;
import com.miletia.populercanliyayinlar.ui.activity.SearchResultsActivity;
import com.miletia.populercanliyayinlar.vo.Broadcast;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.util.List;

public class NavigationHelper {

    private static NavigationHelper instance;

    private NavigationHelper() {

    }

    public static NavigationHelper getInstance() {
        // Created on first use without locking, so calls are expected on a single thread.
        if (instance == null)
            instance = new NavigationHelper();
        return instance;
    }

    public void navigateToHome(final Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // If context is not an Activity, startActivity fails, because FLAG_ACTIVITY_NEW_TASK is
        // never added.
        context.startActivity(intent);
    }

    public void navigateToChannelDetail(final Context context,final Channel channel) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        // Uses the putExtra overload that matches Channel's type. ChannelDetailActivity reads it
        // back under Constants.EXTRA_CHANNEL.
        intent.putExtra(Constants.EXTRA_CHANNEL, channel);
        context.startActivity(intent);
    }

    public void navigateToBroadcastDetail(final Context context,final Broadcast broadcast) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra(Constants.EXTRA_BROADCAST, broadcast);
        context.startActivity(intent);
    }


    public void navigateToSearchResults(final Context context,final List<Broadcast> broadcasts) {
        Intent intent = new Intent(context, SearchResultsActivity.class);
        // Assigned before startActivity so the new screen finds the list already set. The list is
        // shared rather than put into the Intent, and a process restart loses it.
        SearchResultsActivity.broadcasts = broadcasts;
        context.startActivity(intent);
    }


}
