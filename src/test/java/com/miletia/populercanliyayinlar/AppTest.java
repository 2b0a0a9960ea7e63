package com.miletia.populercanliyayinlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import com.miletia.populercanliyayinlar.ui.activity.BroadcastDetailActivity;
import com.miletia.populercanliyayinlar.ui.activity.HomeActivity;
import com.miletia.populercanliyayinlar.ui.activity.SplashActivity;
import com.miletia.populercanliyayinlar.util.Constants;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StandInServer;

/**
 * Starts the server stand-in once per JVM, before any app class reads the host settings, and
 * drives the app from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        if (System.getProperty("backend.url") == null) {
            try {
                StandInServer.startForApp();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the activity starts another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app at its splash and opens the home screen that the splash asks for. */
    public static HomeActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return open(HomeActivity.class, nextStarted(splash));
    }

    /** The broadcast that an intent for the broadcast screen carries. */
    public static Broadcast broadcastOf(Intent intent) {
        assertEquals(BroadcastDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra(Constants.EXTRA_BROADCAST);
    }

    /** Opens the screen that the intent names, its extras passed through a parcel as between processes. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean isVisible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static boolean interstitialShown() {
        return !ShadowLog.getLogsForTag(InterstitialAd.TAG).isEmpty();
    }
}
