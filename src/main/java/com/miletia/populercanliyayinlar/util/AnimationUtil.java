/*
 * Plays a one-shot fade from full opacity down to rate over duration milliseconds. fillAfter is
 * not set, so the view returns to full opacity afterwards; for example, rate 0.5 with 200 briefly
 * dims the view to half.
 */
package com.miletia.populercanliyayinlar.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtil {
    public static void viewClickAlphaAnimation(View view, int duration, float rate) {
        Animation alphaAnimation = new AlphaAnimation(1F, rate);
        alphaAnimation.setDuration(duration);
        view.startAnimation(alphaAnimation);
    }
}
