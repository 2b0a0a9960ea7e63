/*
 * Every test starts the app and reaches a screen by taking the intent that home started and
 * passing it through open, so the extras cross a parcel. Asynchronous loads and the interstitial
 * ad are awaited with waitUntil. StaticVariables holds the token and the lists these screens read,
 * and two tests change them to force an error or an unknown broadcast.
 */
package com.miletia.populercanliyayinlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.miletia.populercanliyayinlar.ui.activity.BroadcastDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.ChannelDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;
import com.miletia.populercanliyayinlar.ui.activity.SearchResultsActivity;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.NavigationHelper;
import com.miletia.populercanliyayinlar.util.StaticVariables;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import org.junit.Test;

/** The channel, search-results and broadcast screens, each opened as the app opens it. */
public class ScreensTest extends AppTest {

    @Test
    public void channelScreenListsItsBroadcastsAndOpensThem() {
        HomeActivity home = startApp();
        // Row 1 is the channel second by live count, whose title is checked next.
        shadowOf((ListView) home.findViewById(R.id.channelsLV)).performItemClick(1);
        ChannelDetailActivity channel = open(ChannelDetailActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Müzik", ((TextView) channel.findViewById(R.id.actionTitle)).getText().toString());
        ListView list = channel.findViewById(R.id.broadcastsLV);
        // Both the list adapter and the interstitial arrive asynchronously, so the test waits for
        // both before counting rows.
        waitUntil(() -> list.getAdapter() != null && interstitialShown());
        assertEquals(3, list.getCount());
        assertTrue(isVisible(channel, R.id.contentLayout));

        shadowOf(list).performItemClick(2);
        assertEquals("b3", broadcastOf(shadowOf(channel).getNextStartedActivity()).getId());
        // On this screen btnLeft finishes it rather than starting another screen.
        click(channel, R.id.btnLeft);
        assertTrue(channel.isFinishing());
    }

    @Test
    public void channelScreenShowsItsErrorAndLoadsAgainOnTryAgainAndOnRefresh() {
        HomeActivity home = startApp();
        // The valid token is kept so it can be put back for the try-again step.
        String token = StaticVariables.token;
        // With this token set, the channel request is expected to fail and the error layout to
        // show.
        StaticVariables.token = "refused";
        NavigationHelper.getInstance().navigateToChannelDetail(home, StaticVariables.channels.get(0));
        ChannelDetailActivity channel = open(ChannelDetailActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> isVisible(channel, R.id.errorLayout));
        assertFalse(isVisible(channel, R.id.contentLayout));

        StaticVariables.token = token;
        // Try again reloads with the restored token, so the content replaces the error.
        click(channel, R.id.tryAgainButton);
        waitUntil(() -> isVisible(channel, R.id.contentLayout));
        assertFalse(isVisible(channel, R.id.errorLayout));

        StaticVariables.token = "refused";
        // Calling onRefresh directly reloads the list. The token is refused once more, so the
        // error layout comes back and the content hides.
        channel.onRefresh();
        waitUntil(() -> isVisible(channel, R.id.errorLayout));
        assertFalse(isVisible(channel, R.id.contentLayout));
    }

    @Test
    public void searchResultsListTheFoundBroadcastsOpenThemAndClose() {
        HomeActivity home = startApp();
        // This keyword is expected to find two broadcasts, the second of them b7.
        HomeTest.search(home, "sohbet");
        SearchResultsActivity results = open(SearchResultsActivity.class, nextStarted(home));
        ListView list = results.findViewById(R.id.broadcastsLV);
        assertEquals(2, list.getCount());
        waitUntil(AppTest::interstitialShown);

        shadowOf(list).performItemClick(1);
        assertEquals("b7", broadcastOf(shadowOf(results).getNextStartedActivity()).getId());
        click(results, R.id.btnLeft);
        assertTrue(results.isFinishing());
    }

    @Test
    public void broadcastScreenPlaysTheStreamWithNameAndDescription() {
        BroadcastDetailActivity screen = openBroadcast(startApp(), 0);
        waitUntil(() -> isVisible(screen, R.id.contentLayout) && interstitialShown());
        assertEquals("Deniz", ((TextView) screen.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("Akustik gitar gecesi", ((TextView) screen.findViewById(R.id.descriptionTV)).getText().toString());
        // The path is TOKEN_URL followed by /hls/, the broadcast id and .m3u8; for b1 that gives
        // TOKEN_URL + "/hls/b1.m3u8".
        assertEquals(Constants.TOKEN_URL + "/hls/b1.m3u8", shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoPath());
        // A live broadcast keeps the warning hidden.
        assertFalse(isVisible(screen, R.id.warningTV));
    }

    @Test
    public void endedBroadcastShowsTheWarningAndAnUnknownOneTheError() throws Exception {
        HomeActivity home = startApp();
        // Index 2 is b3, which the screen treats as ended: the warning shows instead of the
        // content and no interstitial appears.
        BroadcastDetailActivity ended = openBroadcast(home, 2);
        waitUntil(() -> isVisible(ended, R.id.warningTV));
        assertFalse(isVisible(ended, R.id.contentLayout));
        assertFalse(interstitialShown());

        // LoganSquare parses an object holding only the id none, so the screen asks about an id
        // the server does not know.
        StaticVariables.broadcasts.set(0, LoganSquare.parse("{\"id\":\"none\"}", Broadcast.class));
        BroadcastDetailActivity unknown = openBroadcast(home, 0);
        waitUntil(() -> isVisible(unknown, R.id.errorLayout));
        // performClick without idling, so the error layout can be seen hidden just after the retry
        // starts and before its failure arrives.
        unknown.findViewById(R.id.tryAgainButton).performClick();
        assertFalse(isVisible(unknown, R.id.errorLayout));
        waitUntil(() -> isVisible(unknown, R.id.errorLayout));
        // An unknown broadcast shows the error, not the ended-broadcast warning.
        assertFalse(isVisible(unknown, R.id.warningTV));
    }

    /**
     * Builds the intent through the navigation helper and opens it through a parcel, as a click on
     * home would.
     */
    private static BroadcastDetailActivity openBroadcast(HomeActivity home, int index) {
        NavigationHelper.getInstance().navigateToBroadcastDetail(home, StaticVariables.broadcasts.get(index));
        return open(BroadcastDetailActivity.class, shadowOf(home).getNextStartedActivity());
    }
}
