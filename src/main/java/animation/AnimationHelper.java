/*
 * Shared animation math and ready-made interpolator instances. lerp returns f at fraction 0 and f2
 * at fraction 1; for example, lerp(10, 20, 0.25) = 10 + 0.25 × (20 − 10) = 12.5.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationHelper {
    /**
     * Values of f3 outside 0..1 are not clamped, so lerp(10, 20, 1.5) gives 25.
     */
    public static float lerp(float f, float f2, float f3) {
        return f + (f3 * (f2 - f));
    }

    /**
     * A single instance of each interpolator is kept in a static field so any animation can reuse
     * it.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator defaultInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator easeInInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
