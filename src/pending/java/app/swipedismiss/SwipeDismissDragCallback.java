/*
 * Drives horizontal swipe-to-dismiss for a view under a SwipeDismissBehavior. onViewCaptured
 * records the pointer and the starting left edge in initialLeft. Clamping, fading and the release
 * decision all measure from that edge, so they rely on capture having run first. While a drag is
 * active or settling, the action queue reached through swipeBehavior.b is paused via TaskQueue,
 * and it is resumed when the drag goes idle. On release the view returns to initialLeft or moves
 * one full width aside.
 */
package app.swipedismiss;

import snackbar.ActionQueue;

import snackbar.LocationGuard;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import tasks.TaskQueue;

public final class SwipeDismissDragCallback extends support.BitMixer {

    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer owns the drag, and onViewReleased resets it to that value.
     */
    public int activePointerId = -1;
    public int initialLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public boolean canCapture(View child, int pointerId) {
        // A second finger cannot take over a drag in progress. Only the captured pointer, or any
        // pointer when none is captured, gets as far as the behavior's own check.
        return (activePointerId == -1 || activePointerId == pointerId)
                && swipeBehavior.s(child);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // For example, START_TO_END with initialLeft 0 and width 300 allows left in [0, 300] in a
        // left-to-right layout, so 350 clamps to 300 and -20 clamps to 0; a right-to-left layout
        // flips this to [-300, 0].
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int start;
        int end;

        switch (swipeBehavior.d) {
            case SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END:
                if (isRtl) {
                    start = initialLeft - child.getWidth();
                    end = initialLeft;
                } else {
                    start = initialLeft;
                    end = initialLeft + child.getWidth();
                }
                break;
            case SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START:
                if (isRtl) {
                    start = initialLeft;
                    end = initialLeft + child.getWidth();
                } else {
                    start = initialLeft - child.getWidth();
                    end = initialLeft;
                }
                break;
            case SwipeDismissBehavior.SWIPE_DIRECTION_ANY:
            default:
                start = initialLeft - child.getWidth();
                end = initialLeft + child.getWidth();
                break;
        }

        return Math.min(Math.max(start, left), end);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Keeps the parent from intercepting the rest of this gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        LocationGuard localDismissManager = swipeBehavior.b;
        if (localDismissManager == null) {
            return;
        }
        ActionQueue controller =
                localDismissManager.host.actionQueue;
        // 0 = idle, 1 = dragging, 2 = settling
        if (state == 0) {
            TaskQueue.getInstance()
                    .resume(controller);
        } else if (state == 1
                || state == 2) {
            TaskQueue.getInstance()
                    .pause(controller);
        }
    }

    @Override
    public void onViewPositionChanged(
            View child,
            int left,
            int top) {
        // The fade thresholds are initialLeft plus the width scaled by e and by f. For example,
        // initialLeft 0, width 200 and factors 0.1 and 0.6 give 20 and 120, and left 70 then gives
        // fraction 0.5 and alpha 0.5.
        float startAlphaSwipeDistance =
                initialLeft + child.getWidth() * swipeBehavior.e;
        float endAlphaSwipeDistance =
                initialLeft + child.getWidth() * swipeBehavior.f;
        if (left <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (left >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            float distance = left - startAlphaSwipeDistance;
            float fractionComplete =
                    distance / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            // Clamp the min alpha at 0
            float clampedFactor = Math.max(0, 1f - fractionComplete);
            // Clamp the max alpha at 1
            float alpha = Math.min(clampedFactor, 1f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public void onViewReleased(View child, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean shouldDismiss = false;
        activePointerId = -1;
        int childWidth = child.getWidth();
        // A fling decides by direction alone: ANY always dismisses, and the directional settings
        // dismiss only toward their end, flipped in a right-to-left layout.
        if (xVelocity != 0.0F) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeBehavior.d;

            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                shouldDismiss = true;
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                shouldDismiss = isRtl ? xVelocity < 0.0F : xVelocity > 0.0F;
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                shouldDismiss = isRtl ? xVelocity > 0.0F : xVelocity < 0.0F;
            }
        } else {
            int distance = child.getLeft() - initialLeft;
            // Without velocity the drag must cover half the width: width 300 gives a threshold of
            // 150, so a drag of 149 pixels snaps back.
            int thresholdDistance = Math.round(child.getWidth() * 0.5F);
            shouldDismiss = Math.abs(distance) >= thresholdDistance;
        }
        if (shouldDismiss) {
            // The exit side follows where the view sits relative to initialLeft, not the sign of
            // the velocity.
            int offScreenLeft = child.getLeft() < initialLeft ? initialLeft - childWidth : initialLeft + childWidth;
            targetLeft = offScreenLeft;
        } else {
            targetLeft = initialLeft;
        }
        // When settleCapturedViewAt returns true, SwipeSettleRunnable carries on the motion frame
        // by frame; otherwise a dismissal calls onDismiss at once.
        if (swipeBehavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new SwipeSettleRunnable(swipeBehavior, child, shouldDismiss));
        } else {
            if (shouldDismiss && swipeBehavior.b != null) {
                swipeBehavior.b.onDismiss(child);
            }
        }
    }
}
