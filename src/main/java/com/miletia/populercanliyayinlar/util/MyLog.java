/*
 * Wraps android.util.Log behind a static debug flag. Because debug starts false, every overload
 * does nothing until the flag is set true, and null text or throwables are dropped.
 */
package com.miletia.populercanliyayinlar.util;

import android.util.Log;

/**
 * Log islemlerini gerceklestirir
 */
public final class MyLog {
    public static final String TAG = "PopulerCanliYayinlar";

    /**
     * Public and mutable. Setting it true turns on output from every overload at once.
     */
    public static boolean debug = false;

    /**
     * The parameter hides the TAG constant, so this overload logs at info level under the caller's
     * tag.
     */
    public static synchronized void log(String TAG, String text) {
        if (!debug) return;
        if (text != null) Log.i(TAG, text);

    }

    /**
     * This is the only overload that logs at error level, and it logs nothing when text is null,
     * even if ex is set.
     */
    public static synchronized void log(String text, Exception ex) {
        if (!debug) return;
        if (text != null) Log.e(TAG, text, ex);

    }

    public static synchronized void log(Throwable throwable) {
        // Logs at info level with the fixed message "Error" and the stack trace.
        if (throwable != null && debug) Log.i(TAG, "Error", throwable);
    }

    public static synchronized void log(Exception throwable) {
        if (throwable != null && debug) Log.i(TAG, "Error", throwable);
    }

    public static synchronized void log(String text) {
        if (!debug) return;
        if (text != null) Log.i(TAG, text);
    }
}
