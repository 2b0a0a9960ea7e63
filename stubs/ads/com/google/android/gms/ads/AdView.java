/*
 * Stand-in for the ad service's banner view, compiled with the app: no ad is fetched or drawn.
 * loadAd reports onAdLoaded on the main thread after it has returned.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.reportLoaded(() -> adListener);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
