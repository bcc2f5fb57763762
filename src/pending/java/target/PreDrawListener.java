/*
 * Routes a single pre-draw callback to one of three owners, chosen at construction by kind. For
 * kind 0 it waits until the view has a usable width and height, hands both to every waiting size
 * callback once, then unregisters itself. For kind 1 it detects rotation changes on a floating
 * action button's view. Every path returns true, so the pending draw always goes ahead.
 */
package target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ui.fab.FabImplBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import request.SizeAwareRequest;

/**
 * Pre-draw listener shared by several owners; {@code kind} selects the owner:
 * 0 = view size determiner (held weakly), 1 = floating action button, otherwise a coordinator layout.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    /**
     * For kind 0 this is a WeakReference, so the listener registered on the view tree does not
     * keep the determiner alive.
     */
    public final Object owner;

    public PreDrawListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                {
                    if (Log.isLoggable("ViewTarget", 2)) {
                        Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                    }
                    // A cleared reference means the determiner was collected; the listener then
                    // does nothing and still lets the draw proceed.
                    SizeDeterminer determiner = (SizeDeterminer) ((WeakReference) this.owner).get();
                    if (determiner != null) {
                        ArrayList callbacks = determiner.callbacks;
                        View view = determiner.view;
                        // Nothing is measured while no callback is waiting.
                        if (!callbacks.isEmpty()) {
                            int paddingLeft = view.getPaddingLeft();
                            // Padding is summed per axis and passed with the view size and
                            // layout-param size to getTargetDimension, which derives the usable
                            // dimension.
                            int horizontalPadding = view.getPaddingRight() + paddingLeft;
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            int index = 0;
                            // Missing layout params count as 0 for the param size.
                            int paramWidth = layoutParams != null ? layoutParams.width : 0;
                            int width = determiner.getTargetDimension(view.getWidth(), paramWidth, horizontalPadding);
                            int paddingTop = view.getPaddingTop();
                            int verticalPadding = view.getPaddingBottom() + paddingTop;
                            ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
                            int paramHeight = heightLayoutParams != null ? heightLayoutParams.height : 0;
                            int height = determiner.getTargetDimension(view.getHeight(), paramHeight, verticalPadding);
                            // Integer.MIN_VALUE stands for the original size
                            if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                                // The callbacks are copied first, so a callback that changes the
                                // list during onSizeReady does not disturb the loop.
                                ArrayList snapshot = new ArrayList<>(callbacks);
                                int size = snapshot.size();
                                while (index < size) {
                                    Object callback = snapshot.get(index);
                                    index++;
                                    ((SizeAwareRequest) (SizeReadyCallback) callback).onSizeReady(width, height);
                                }
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                // removeOnPreDrawListener throws on an observer that is no longer
                                // alive, so liveness is checked first.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnPreDrawListener(determiner.layoutListener);
                                }
                                // Clearing both the listener field and the callbacks means each
                                // waiting callback gets onSizeReady exactly once.
                                determiner.layoutListener = null;
                                callbacks.clear();
                            }
                        }
                    }
                    return true;
                }
            case 1:
                {
                    FabImplBase fab = (FabImplBase) this.owner;
                    float rotation = fab.view.getRotation();
                    // Only a change from the last rotation seen triggers onRotationChanged, and
                    // the new value is stored before the call.
                    if (fab.rotation != rotation) {
                        fab.rotation = rotation;
                        fab.onRotationChanged();
                    }
                    return true;
                }
            default:
                ((CoordinatorLayout) this.owner).q(0);
                return true;
        }
    }

    /**
     * Builds a kind-0 listener and wraps the determiner in the WeakReference itself, matching what
     * the first branch of onPreDraw unwraps.
     */
    public PreDrawListener(SizeDeterminer determiner) {
        kind = 0;
        owner = new WeakReference<>(determiner);
    }
}
