/*
 * Covers the splash. On a normal start it loads every channel and broadcast into StaticVariables
 * before opening home. It shows an error dialog when the token step fails in two different ways. A
 * screen recreated without those lists returns to the splash. The tests rely on the server issuing
 * a fresh token to each start, and on a static flag that makes it serve a page without the token
 * container.
 */
package com.miletia.populercanliyayinlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;
import com.miletia.populercanliyayinlar.ui.activity.SearchResultsActivity;
import com.miletia.populercanliyayinlar.ui.activity.SplashActivity;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.util.StaticVariables;
import com.miletia.populercanliyayinlar.vo.Broadcast;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StandInServer;

public class StartTest extends AppTest {

    @Test
    public void startStoresEveryChannelAndTheirBroadcastsThenOpensHome() {
        startApp();
        List<String> channels = new ArrayList<>();
        for (Channel channel : StaticVariables.channels) channels.add(channel.getCid());
        List<String> broadcasts = new ArrayList<>();
        for (Broadcast broadcast : StaticVariables.broadcasts) broadcasts.add(broadcast.getId());
        assertEquals(3, channels.size());
        assertTrue(channels.containsAll(Arrays.asList("c1", "c2", "c3")));
        // Broadcasts are compared in order, while channels are compared only as a set.
        assertEquals(Arrays.asList("b1", "b2", "b3", "b4", "b5", "b6", "b7"), broadcasts);
    }

    @Test
    public void refusedTokenShowsTheErrorDialogWhoseOkFinishesTheSplash() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // Background tasks are queued instead of run, so the test controls when the splash's work
        // runs relative to another start.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the first queued task is run; any later ones stay in the list.
        tasks.get(0).run();
        // Another start takes a fresh token, so the splash's one is refused.
        Jsoup.connect(Constants.TOKEN_URL).get();
        // The dialog is created on the main looper, which waitUntil idles between checks.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
        // The confirm button's id comes from the SweetAlert library's own resources, not the
        // app's.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirm finishes the splash and starts no other screen.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aPageWithoutTheTokenContainerShowsTheErrorDialog() {
        // A static flag on the server class, reset in the finally block so later tests get the
        // normal page.
        StandInServer.pageWithoutContainer = true;
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
        } finally {
            StandInServer.pageWithoutContainer = false;
        }
    }

    @Test
    public void screensRecreatedFromSavedStateStartTheSplashAgain() {
        HomeActivity home = startApp();
        List<Channel> channels = StaticVariables.channels;
        List<Broadcast> broadcasts = StaticVariables.broadcasts;
        // A new process holds none of the lists that the splash filled.
        StaticVariables.channels = null;
        StaticVariables.broadcasts = null;
        try {
            // Passing a Bundle to setup supplies a saved state, as when the system rebuilds the
            // activity in a new process.
            ActivityController<HomeActivity> homeAgain = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(new Bundle());
            // Without the lists, home finishes at once and starts the splash.
            assertTrue(homeAgain.get().isFinishing());
            assertEquals(SplashActivity.class.getName(), nextStarted(homeAgain.get()).getComponent().getClassName());
            // The rebuilt home is destroyed before the lists are restored.
            homeAgain.destroy();
        } finally {
            StaticVariables.channels = channels;
            StaticVariables.broadcasts = broadcasts;
        }

        // SearchResultsActivity takes its results from this static list, so the list is filled
        // before the screen is built.
        SearchResultsActivity.broadcasts = StaticVariables.broadcasts;
        // recreate destroys the screen and builds it again from its saved state. The rebuilt
        // screen is expected to finish and start the splash.
        ActivityController<SearchResultsActivity> results = Robolectric.buildActivity(SearchResultsActivity.class).setup().recreate();
        assertTrue(results.get().isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted(results.get()).getComponent().getClassName());
    }
}
