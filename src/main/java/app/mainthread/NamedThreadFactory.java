/*
 * Names each thread it creates according to kind: kind 0 uses arch_disk_io_ followed by a counter,
 * and any other kind uses a formatted executor name followed by a counter.
 */
package app.mainthread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Starts at 1 for kind 1 and at 0 otherwise; getAndIncrement keeps names unique under
     * concurrent calls, so kind 0 gives arch_disk_io_0, then arch_disk_io_1.
     */
    public final AtomicInteger count;

    public NamedThreadFactory(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.count = new AtomicInteger(1);
                return;
            default:
                this.count = new AtomicInteger(0);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + this.count.getAndIncrement());
                return thread;
            default:
                return new Thread(runnable, String.format("firebase-installations-executor-%d", Integer.valueOf(this.count.getAndIncrement())));
        }
    }
}
