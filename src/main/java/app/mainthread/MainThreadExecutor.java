/*
 * Process-wide singleton that tells whether the caller is on the main thread and posts work to it
 * through the Handler held in MainHandlerHolder.
 */
package app.mainthread;

import android.os.Looper;

public final class MainThreadExecutor {
    public static volatile MainThreadExecutor instance;
    public final MainHandlerHolder mainHandler = new MainHandlerHolder();

    /**
     * Uses double-checked locking: the volatile field lets later calls skip the lock, and the
     * second null check inside the class lock stops two racing threads from each creating an
     * instance.
     */
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        this.mainHandler.getClass();
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        MainHandlerHolder mainHandlerHolder = this.mainHandler;
        // The same double-checked pattern builds the Handler on the first post and reuses it for
        // every later post.
        if (mainHandlerHolder.handler == null) {
            synchronized (mainHandlerHolder.lock) {
                if (mainHandlerHolder.handler == null) {
                    mainHandlerHolder.handler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandlerHolder.handler.post(runnable);
    }
}
