/*
 * Swaps which of two views is shown around an animation. When appearing, hideView is shown at the
 * start while showView is hidden and made transparent. Otherwise, once the animation ends,
 * hideView is hidden and showView is shown fully opaque.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean appearing;
    public final View hideView;
    public final View showView;

    public VisibilityAnimatorListener(boolean appearing, View hideView, View showView) {
        this.appearing = appearing;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!appearing) {
            // Visibility 4 is View.INVISIBLE, which keeps the view's layout space.
            hideView.setVisibility(4);
            showView.setAlpha(1f);
            showView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (appearing) {
            hideView.setVisibility(View.VISIBLE);
            showView.setAlpha(0f);
            showView.setVisibility(4);
        }
    }
}
