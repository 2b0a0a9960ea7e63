/*
 * Exercises the helper classes one at a time inside Robolectric: the city table, the contact phone
 * lookup, the preferences wrapper, the debug-gated logger and the click fade. None of these tests
 * starts an activity.
 */
package com.miletia.populercanliyayinlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.miletia.populercanliyayinlar.util.AnimationUtil;
import com.miletia.populercanliyayinlar.util.CityUtil;
import com.miletia.populercanliyayinlar.util.ContactUtil;
import com.miletia.populercanliyayinlar.util.MyLog;
import com.miletia.populercanliyayinlar.util.PreferencesHelper;

import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class LibraryTest extends AppTest {

    @Test
    public void citiesHoldAll81CodesWithTheirNames() {
        TreeMap<Integer, String> cities = new TreeMap<>();
        for (CityUtil.City city : CityUtil.getCities()) cities.put(city.getCode(), city.getName());
        // A TreeMap keyed by code sorts the keys and folds duplicates. Size 81 with first key 1
        // and last key 81 therefore means every code from 1 to 81 is present.
        assertEquals(81, cities.size());
        assertEquals(1, (int) cities.firstKey());
        assertEquals(81, (int) cities.lastKey());
        assertEquals("İSTANBUL", cities.get(34));
    }

    /** A contacts provider holding two numbers for contact 1 and none for contact 2. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (args[0].equals("1")) {
                cursor.addRow(new Object[]{"555 0101"});
                cursor.addRow(new Object[]{"555 0102"});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void phoneNumberIsTheContactsFirstOrEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any provider is registered for the contacts authority, the lookup is expected to
        // give the empty string rather than throw.
        assertEquals("", ContactUtil.getPhoneNumber(context, "1"));
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Contact 1 has two numbers, and only the first row's value is returned.
        assertEquals("555 0101", ContactUtil.getPhoneNumber(context, "1"));
        // An empty cursor also gives the empty string.
        assertEquals("", ContactUtil.getPhoneNumber(context, "2"));
    }

    @Test
    public void preferencesAreKeptInTheDefaultPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper preferences = PreferencesHelper.getInstance(context);
        // Credit starts at 0 when nothing has been stored.
        assertEquals(0, preferences.getCredit());
        preferences.setServerToken("token");
        preferences.setOneSignalUserId("user");
        preferences.setCredit(7);
        // Reading straight from the default shared preferences under server.token pins both where
        // and under which key the helper stores the token.
        assertEquals("token", PreferenceManager.getDefaultSharedPreferences(context).getString("server.token", null));
        assertEquals("user", preferences.getOneSignalUserId());
        assertEquals(7, preferences.getCredit());
    }

    @Test
    public void logsOnlyWhenDebugIsOn() {
        MyLog.log("hidden");
        MyLog.log(new RuntimeException("hidden"));
        // With debug off, neither the message overload nor the throwable overload writes anything
        // under MyLog.TAG.
        assertTrue(ShadowLog.getLogsForTag(MyLog.TAG).isEmpty());
        // debug is a static flag that later tests also see, so the finally block turns it off even
        // if a log call throws.
        MyLog.debug = true;
        try {
            MyLog.log("shown");
            MyLog.log("error", new RuntimeException("shown"));
        } finally {
            MyLog.debug = false;
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MyLog.TAG);
        // Two entries, one for the plain message and one for the message with its throwable; the
        // first carries the text unchanged.
        assertEquals(2, logs.size());
        assertEquals("shown", logs.get(0).msg);
    }

    @Test
    public void clickAnimationFadesTheViewForTheGivenTime() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Only the 70 ms duration and the animation's class are checked; the 0.5f argument is not.
        AnimationUtil.viewClickAlphaAnimation(view, 70, 0.5f);
        assertTrue(view.getAnimation() instanceof AlphaAnimation);
        assertEquals(70, view.getAnimation().getDuration());
    }
}
