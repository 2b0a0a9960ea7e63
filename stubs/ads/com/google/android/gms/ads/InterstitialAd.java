/*
 * Stand-in for the ad service's full-screen ad: no ad is fetched; loadAd reports onAdLoaded on the
 * main thread after it has returned, and show() only logs that it was called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.reportLoaded(() -> adListener);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        Log.i(TAG, "shown: " + adUnitId);
    }
}
