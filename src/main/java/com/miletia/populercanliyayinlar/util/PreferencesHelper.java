/*
 * Single access point to the app's default SharedPreferences, storing a server token, a user id
 * string and an int credit. One Editor is created up front and reused by every setter, and each
 * setter commits at once. Getters return "" or 0 when a key was never written.
 */
package com.miletia.populercanliyayinlar.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    private static final String PROP_SERVER_TOKEN = "server.token";
    private static final String PROP_ONE_SIGNAL_USER_ID = "onesignal.user.id";
    private static final String PROP_CREDIT = "credit";

    private static PreferencesHelper instance;

    private SharedPreferences mPreferences;
    private Editor mEditor;

    /**
     * Lint is silenced because edit() here is deliberately not followed by commit; the setters
     * commit later.
     */
    @SuppressLint("CommitPrefEdits")
    private PreferencesHelper(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mPreferences.edit();
    }

    /**
     * Only the first caller's context is used. Later context arguments are ignored, and the
     * instance is created without locking.
     */
    public static PreferencesHelper getInstance(Context context) {
        if (instance == null)
            instance = new PreferencesHelper(context);
        return instance;
    }

    public void setServerToken(String serverToken) {
        mEditor.putString(PROP_SERVER_TOKEN, serverToken);
        // commit() writes to disk on the calling thread before returning, and its boolean result
        // is ignored.
        mEditor.commit();
    }

    public String getServerToken() {
        return mPreferences.getString(PROP_SERVER_TOKEN, "");
    }

    public void setOneSignalUserId(String userId) {
        mEditor.putString(PROP_ONE_SIGNAL_USER_ID, userId);
        mEditor.commit();
    }

    public String getOneSignalUserId() {
        return mPreferences.getString(PROP_ONE_SIGNAL_USER_ID, "");
    }


    public void setCredit(int credit) {
        mEditor.putInt(PROP_CREDIT, credit);
        mEditor.commit();
    }

    public int getCredit() {
        // Returns 0 both for a stored 0 and for no stored value at all.
        return mPreferences.getInt(PROP_CREDIT, 0);
    }
}
