/*
 * Holds the main-looper Handler that MainThreadExecutor creates lazily under lock, and builds
 * Handlers that post asynchronous messages.
 */
package app.mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class MainHandlerHolder {
    /**
     * Volatile so a reader outside the lock sees a fully built Handler; it stays null until the
     * first postToMainThread call.
     */
    public volatile Handler handler;
    public final Object lock = new Object();

    public MainHandlerHolder() {
        Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        // Before API 28 the async Handler constructor is only reachable through reflection
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused) {
            return new Handler(looper);
        }
    }
}
