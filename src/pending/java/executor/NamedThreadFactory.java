/*
 * Makes worker threads for a pool. Each runnable is wrapped in a PriorityRunnable that also
 * receives this factory, run on a PriorityThread in its default mode, and named with a shared
 * counter.
 */
package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threading.PriorityRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final AlphanumericTable delegate;
    public final boolean daemon;
    public final String namePrefix;
    public final Sentinel sentinel;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(AlphanumericTable alphanumericTable, String namePrefix, boolean daemon) {
        this.delegate = alphanumericTable;
        this.namePrefix = namePrefix;
        Sentinel sentinel;
        sentinel = Sentinel.instance;
        this.sentinel = sentinel;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable schedulerModeEntry = new PriorityRunnable(this, runnable, 14, false);
        this.delegate.getClass();
        Thread thread = new PriorityThread(schedulerModeEntry);
        // getAndIncrement gives each concurrent call its own number starting at 0, so the first
        // thread's name ends in -thread-0 and the next in -thread-1.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
