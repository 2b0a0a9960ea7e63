/*
 * Stand-in for the ad service's listener: the banner and interstitial stand-ins call onAdLoaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
