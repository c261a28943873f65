// Stand-in for MPAndroidChart's Easing: the easing curves that chart animations are given.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in, then ease out: slow at both ends, half way at t = 0.5. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);

    private Easing() {
    }
}
