/*
 * Builds a bottom-aligned container around the given content and lets TaskQueue drive it through
 * callback. When the queue calls show or dismiss, the actual view work is posted to the main
 * thread. Once the container has been added or removed, the bar reports back with onShown, which
 * starts its timeout, or onDismissed, which lets the waiting bar appear.
 */
package snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import queue.TaskQueue;

/**
 * A bar shown at the bottom of targetParent: container holds the content layout; TaskQueue shows
 * one bar at a time through callback, which adds the container to targetParent and takes it away
 * again on dismissal.
 */
public abstract class BaseTransientBottomBar {
    public final Context context;
    public final ViewGroup targetParent;
    public final FrameLayout container;
    public final SnackbarContentLayout contentViewCallback;
    public int duration;
    /**
     * callback is created before mainHandler is assigned, but it only reads mainHandler when it is
     * called, which happens after construction has finished.
     */
    public final ActionQueue callback = new ActionQueue() {
        @Override
        public void show() {
            // Posting rather than calling directly means the view change runs later on the main
            // thread, outside the caller's stack and outside TaskQueue's lock.
            mainHandler.post(BaseTransientBottomBar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            mainHandler.post(BaseTransientBottomBar.this::hideView);
        }
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseTransientBottomBar(Context context, ViewGroup targetParent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.context = context;
        this.targetParent = targetParent;
        this.contentViewCallback = contentViewCallback;
        this.container = new FrameLayout(context);
        // The container fills the parent's width, wraps the content's height and sits at the
        // bottom gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        this.container.setLayoutParams(params);
        this.container.addView(content);
    }

    private void showView() {
        // The parent check keeps a second show from adding a container that already has a parent,
        // which addView would reject.
        if (this.container.getParent() == null) {
            this.targetParent.addView(this.container);
        }
        TaskQueue.getInstance().onShown(this.callback);
    }

    private void hideView() {
        // The container is removed first, and only then is TaskQueue told, so the next bar is
        // scheduled after this one has left the screen.
        this.targetParent.removeView(this.container);
        TaskQueue.getInstance().onDismissed(this.callback);
    }
}
