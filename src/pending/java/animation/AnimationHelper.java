package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import d0.a_2;

public abstract class AnimationHelper {
    /**
     * Linear interpolation from f to f2 by fraction f3; lerp(10, 20, 0.25) = 12.5, and f3 outside
     * 0..1 extrapolates.
     */
    public static float lerp(float f, float f2, float f3) {
        return f + (f3 * (f2 - f));
    }

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final a_2 defaultInterpolator = new a_2();
    public static final a_2 easeInInterpolator = new a_2(a_2.c);
    public static final a_2 easeOutInterpolator = new a_2(a_2.e);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
