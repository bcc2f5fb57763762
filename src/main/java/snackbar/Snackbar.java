/*
 * Creates and shows a transient message bar. make walks up from a given view to find a parent,
 * inflates one of two content layouts depending on two theme attributes, and sets the message
 * text. show turns the stored duration into a timeout and registers the bar's callback with the
 * shared TaskQueue. All reads and writes of the queue's current and next SnackbarRecord in show
 * happen inside the queue's lock.
 */
package snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import queue.TaskQueue;

/**
 * The same inflated SnackbarContentLayout is passed as both content arguments to the base bar.
 */
public final class Snackbar extends BaseTransientBottomBar {
    /**
     * Theme attributes read in make; indices 0 and 1 of the styled array follow this order.
     */
    public static final int[] SNACKBAR_BUTTON_STYLE_ATTR = {2130969411, 2130969413};
    /**
     * Looked up once from the parent's context and used by show for the timeout on SDK 29 and
     * above.
     */
    public final AccessibilityManager accessibilityManager;

    public Snackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static Snackbar make(View view, CharSequence charSequence) {
        View view2 = view;
        ViewGroup viewGroup = null;
        // Walk up to a CoordinatorLayout; the content FrameLayout or the last FrameLayout seen serve as fallback
        do {
            if (view2 instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view2;
                break;
            }
            if (view2 instanceof FrameLayout) {
                if (view2.getId() == 16908290) {
                    viewGroup = (ViewGroup) view2;
                    break;
                }
                // A FrameLayout that is not the content frame is remembered while the walk
                // continues, so a higher CoordinatorLayout or content frame replaces it. If
                // neither appears, the outermost FrameLayout seen is used.
                viewGroup = (ViewGroup) view2;
            }
            if (view2 != null) {
                ViewParent parent = view2.getParent();
                view2 = parent instanceof View ? (View) parent : null;
            }
        } while (view2 != null);
        // Reached when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout. A
        // null view also ends here, because the loop runs once and finds nothing.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
        // -1 marks an attribute the theme does not define.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        // Both values are read before recycling, since the TypedArray must not be used after
        // recycle.
        obtainStyledAttributes.recycle();
        // The second layout is used only when both style attributes are set by the theme
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? 2131558440 : 2131558534, viewGroup, false);
        Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.container.getChildAt(0)).getMessageView().setText(charSequence);
        // -1 is not the -2 special case, so on SDK 29 and above show passes it to the
        // accessibility manager.
        snackbar.duration = -1;
        return snackbar;
    }

    public final void show() {
        int recommendedTimeout;
        TaskQueue instance = TaskQueue.getInstance();
        int i = this.duration;
        // -2 skips any adjustment. Every other duration is adjusted on SDK 29 and above and used
        // unchanged below that.
        if (i == -2) {
            recommendedTimeout = -2;
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                recommendedTimeout = CompatUtils.recommendedTimeout(this.accessibilityManager, i);
            } else {
                recommendedTimeout = i;
            }
        }
        ActionQueue actionQueue = this.callback;
        synchronized (instance.lock) {
            // When contains reports the callback, the next record gets the new timeout, its
            // pending handler messages are removed, and it is shown at once. current is left
            // untouched.
            if (instance.contains(actionQueue)) {
                SnackbarRecord snackbarRecord = (SnackbarRecord) instance.next;
                snackbarRecord.duration = recommendedTimeout;
                ((Handler) instance.handler).removeCallbacksAndMessages(snackbarRecord);
                instance.showRecord((SnackbarRecord) instance.next);
                return;
            }
            Object obj = instance.current;
            boolean z = false;
            // callbackRef is weak, so once the callback is collected get returns null and never
            // matches.
            if (obj != null && ((SnackbarRecord) obj).callbackRef.get() == actionQueue) {
                z = true;
            }
            // Showing the same bar again only refreshes its timeout; otherwise a new record
            // replaces current.
            if (z) {
                ((SnackbarRecord) instance.current).duration = recommendedTimeout;
            } else {
                instance.current = new SnackbarRecord(recommendedTimeout, actionQueue);
            }
            Object obj2 = instance.next;
            // If a next record exists and cancelRecord with reason 4 succeeds, nothing more
            // happens here. Otherwise next is cleared and scheduleNext runs.
            if (obj2 == null || !instance.cancelRecord((SnackbarRecord) obj2, 4)) {
                instance.next = null;
                instance.scheduleNext();
            }
        }
    }
}
