/*
 * Records and reports heartbeats through a store built from the context and a name string.
 * flushAsync queues a task that stores a heartbeat for the current time, tagged with the
 * description from idProvider. getHeartbeatsAsync queues a task that drains the stored heartbeats
 * into an encoded string. On API 24 and above, both skip the store while the user is locked. The
 * controller's monitor serialises these tasks with flushIfDue.
 */
package app.heartbeat;

import compat.ContextUtils;

import taskutil.Aligner;

import providers.HeartbeatStoreProvider;

import tasks.Task;

import storage.FontTarget;

import futures.ResultFuture;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartbeatController implements HeartbeatSource, Registrable {
    public static final HeartbeatThreadFactory THREAD_FACTORY = new HeartbeatThreadFactory();
    public final HeartbeatStoreProvider store;
    public final Set ids;
    public final ThreadPoolExecutor executor;
    public final ResultFuture idProvider;
    public final Context context;

    public HeartbeatController(Context context, String str, Set set, ResultFuture resultFuture) {
        HeartbeatStoreProvider heartbeatStoreProvider = new HeartbeatStoreProvider(context, str);
        // Zero core threads with a 30-second keep-alive let the single worker exit when idle; the
        // unbounded queue with at most one thread runs queued tasks one at a time, in order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        this.store = heartbeatStoreProvider;
        this.ids = set;
        this.executor = threadPoolExecutor;
        this.idProvider = resultFuture;
        this.context = context;
    }

    // Returns 3 when a heartbeat is due, otherwise 1
    public final synchronized int flushIfDue() {
        long currentTimeMillis = System.currentTimeMillis();
        FontTarget fontTarget = (FontTarget) this.store.get();
        if (fontTarget.isDue(currentTimeMillis)) {
            fontTarget.markSent();
            return 3;
        }
        return 1;
    }

    public final Task getHeartbeatsAsync() {
        // On API 24 and above, storage is unavailable until the user unlocks the device, so a
        // ready empty string is returned without reading the store; older versions always go on to
        // the task.
        if (Build.VERSION.SDK_INT >= 24 ? !ContextUtils.isUserUnlocked(this.context) : false) {
            return Aligner.forResult("");
        }
        HeartbeatTask heartbeatTask = new HeartbeatTask(this, 0);
        return Aligner.callAsync(this.executor, heartbeatTask);
    }

    public final void flushAsync() {
        // With no ids registered no heartbeat is stored, and the ready result is discarded.
        if (this.ids.size() <= 0) {
            Aligner.forResult(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= 24 ? !ContextUtils.isUserUnlocked(this.context) : false) {
            Aligner.forResult(null);
            return;
        }
        HeartbeatTask heartbeatTask = new HeartbeatTask(this, 1);
        Aligner.callAsync(this.executor, heartbeatTask);
    }
}
