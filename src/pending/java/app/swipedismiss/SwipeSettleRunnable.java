/*
 * Steps a settling swipe one animation frame at a time, re-posting itself while continueSettling
 * returns true. Once it returns false, or a is null, it calls onDismiss on b when dismiss is set
 * and b is non-null.
 */
package app.swipedismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeSettleRunnable implements Runnable {

    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a != null && behavior.a.continueSettling()) {
            view.postOnAnimation(this);
        } else {
            if (dismiss && behavior.b != null) {
                behavior.b.onDismiss(view);
            }
        }
    }
}
