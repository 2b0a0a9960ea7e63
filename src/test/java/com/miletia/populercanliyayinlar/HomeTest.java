/*
 * Drives the home screen after a full start from the splash. It checks the channel list, the
 * highlighted broadcast strip, the random-broadcast button and search. Every test calls startApp,
 * so the ids, counts and texts expected here are those served by the server that AppTest starts.
 * Navigation is checked by reading the next intent the activity started, without opening the
 * target screen.
 */
package com.miletia.populercanliyayinlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miletia.populercanliyayinlar.ui.activity.ChannelDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;
import com.miletia.populercanliyayinlar.ui.activity.SearchResultsActivity;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.StaticVariables;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void homeListsChannelsByLiveCountAndOpensStripItemsAndChannels() {
        HomeActivity home = startApp();
        ListView channels = home.findViewById(R.id.channelsLV);
        // Three channels whose live counts run 9, 4, 2 from top to bottom.
        assertEquals(3, channels.getCount());
        View firstRow = channels.getAdapter().getView(0, null, channels);
        assertEquals("Spor", ((TextView) firstRow.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("9", ((TextView) firstRow.findViewById(R.id.memberCountTV)).getText().toString());
        assertEquals(4, ((Channel) channels.getItemAtPosition(1)).getLive());
        assertEquals(2, ((Channel) channels.getItemAtPosition(2)).getLive());
        assertTrue("banner shown once loaded", isVisible(home, R.id.adView));

        RecyclerView strip = home.findViewById(R.id.highlightBroadcastsRV);
        assertEquals(7, strip.getAdapter().getItemCount());
        View item = strip.getChildAt(1);
        // The centre of the second child in the strip's own coordinates, so a lookup of the child
        // under this point finds that item.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 10 ms later at the same point form a tap, not a long press, so the
        // item at position 1, broadcast b2, is expected to open.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("b2", broadcastOf(shadowOf(home).getNextStartedActivity()).getId());

        // Row 0 is the channel with the most live broadcasts, the Spor row checked above, and its
        // cid is c2.
        shadowOf(channels).performItemClick(0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c2", ((Channel) intent.getParcelableExtra(Constants.EXTRA_CHANNEL)).getCid());
    }

    @Test
    public void shuffleOpensARandomBroadcastAndStaysWhenThereIsNone() {
        HomeActivity home = startApp();
        // btnLeft picks from StaticVariables.broadcasts, so any id from b1 to b7 passes.
        click(home, R.id.btnLeft);
        String id = broadcastOf(shadowOf(home).getNextStartedActivity()).getId();
        assertTrue(id, id.matches("b[1-7]"));

        // With the shared list replaced by an empty one, the button must start nothing and leave
        // home open.
        StaticVariables.broadcasts = new ArrayList<>();
        click(home, R.id.btnLeft);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void searchNeedsThreeLettersTellsOfNoResultAndOpensTheResults() {
        HomeActivity home = startApp();
        assertFalse(isVisible(home, R.id.searchLayout));
        click(home, R.id.btnRight);
        assertTrue(isVisible(home, R.id.searchLayout));

        // Two letters is below the three-letter minimum, so the toast is checked at once, with no
        // wait.
        search(home, "ab");
        assertEquals(home.getString(R.string.please_enter_min_3_letter), ShadowToast.getTextOfLatestToast());
        search(home, "xyz");
        // This keyword matches nothing, and the toast arrives later on the main looper, so the
        // test waits for it before checking that no screen opened.
        waitUntil(() -> home.getString(R.string.no_result).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // An upper-case keyword is expected to match b1 alone, whose description holds the word in
        // lower case.
        search(home, "GITAR");
        assertEquals(SearchResultsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The results are read from a static list on SearchResultsActivity, not from the intent's
        // extras.
        assertEquals(1, SearchResultsActivity.broadcasts.size());
        assertEquals("b1", SearchResultsActivity.broadcasts.get(0).getId());

        // A second click on btnRight hides the search bar and empties the keyword field.
        click(home, R.id.btnRight);
        assertFalse(isVisible(home, R.id.searchLayout));
        assertEquals("", ((EditText) home.findViewById(R.id.searchED)).getText().toString());
    }

    /**
     * Sets the keyword and then clicks search, idling the main looper once. A reply from the
     * server can still need waitUntil afterwards.
     */
    static void search(HomeActivity home, String keyword) {
        ((EditText) home.findViewById(R.id.searchED)).setText(keyword);
        click(home, R.id.searchButton);
    }
}
