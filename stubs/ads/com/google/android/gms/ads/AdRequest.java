/*
 * Stand-in for the ad service's request: it carries nothing; it posts the "loaded" report of the
 * banner and interstitial stand-ins to the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    /** Posts onAdLoaded to the listener that is set when the main looper gets to it. */
    static void reportLoaded(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
