/*
 * Starts the app through startApp and prints each home channel row's name, description and live
 * count, then the number of highlighted broadcasts, to standard output. Nothing is asserted beyond
 * what startApp itself checks.
 */
package com.miletia.populercanliyayinlar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;

import org.junit.Test;

/**
 * The app's start, run only by the README's start command: the splash against the server
 * stand-in, then what home shows.
 */
public class RunApp extends AppTest {

    @Test
    public void run() {
        HomeActivity home = startApp();
        ListAdapter channels = ((ListView) home.findViewById(R.id.channelsLV)).getAdapter();
        System.out.println("Channels:");
        for (int i = 0; i < channels.getCount(); i++) {
            // Each row is built with no recycled view and no parent, which is enough to read its
            // text views.
            View row = channels.getView(i, null, null);
            System.out.println("  " + text(row, R.id.nameTV) + " | " + text(row, R.id.descriptionTV)
                    + " | live: " + text(row, R.id.memberCountTV));
        }
        RecyclerView strip = home.findViewById(R.id.highlightBroadcastsRV);
        System.out.println("Highlighted broadcasts: " + strip.getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
