/*
 * Adjusts a view at the start and end of an animation; which constructor is used decides the mode.
 */
package ui.transition;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;


// Mode 0 toggles the view's visibility; mode 1 restores its transition alpha
// and renders it in a hardware layer while animating.
public final class LayerAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final View view;
    public boolean useLayer;

    /**
     * Mode 1: useLayer starts false and becomes true only if onAnimationStart adds a hardware
     * layer, so onAnimationEnd removes only a layer this listener added.
     */
    public LayerAnimatorListener(View view) {
        this.mode = 1;
        this.useLayer = false;
        this.view = view;
    }

    /**
     * Mode 0: useLayer true shows the view as the animation starts, while false hides it
     * (INVISIBLE) once the animation ends.
     */
    public LayerAnimatorListener(View view, boolean useLayer) {
        this.mode = 0;
        this.useLayer = useLayer;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                if (useLayer) {
                    view.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                // Layer type 0 is LAYER_TYPE_NONE and 2 is LAYER_TYPE_HARDWARE. A view that
                // already has a layer keeps it, and useLayer stays false.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    useLayer = true;
                    view.setLayerType(2, null);
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                if (!useLayer) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                view.setTransitionAlpha(1f);
                if (useLayer) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                    return;
                }
                return;
        }
    }
}
