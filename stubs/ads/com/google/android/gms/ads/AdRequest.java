/*
 * Stand-in for the ad service's request: it carries nothing; it posts the "loaded" report of the
 * banner and interstitial stand-ins to the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    static void reportLoaded(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
