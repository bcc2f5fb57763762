/*
 * A Thread whose run behaviour is set by the constructor used: the Runnable constructor sets mode
 * 0, the group-and-name constructor mode 1, and the name-only constructor mode 2.
 */
package executor;

import android.os.Process;

import app.security.ResourceCompat;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                // Idles at the lowest priority until interrupted.
                Process.setThreadPriority(19);
                // wait needs this thread's own monitor, hence the synchronized block; a spurious
                // wake-up just loops back to wait.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException  unused) {
                    }
                }
                return;
            case 2:
                // Takes entries under the shared lock and handles each one outside it;
                // stops once the head entry is returned.
                while (true) {
                    // An interrupt is swallowed and the loop goes on, so interrupting this thread
                    // does not stop it.
                    try {
                        ReentrantLock reentrantLock = Z5.d.h;
                        reentrantLock.lock();
                        Z5.d timeout;
                        try {
                            // Only the wait and the check against Z5.d.l happen under the lock in
                            // Z5.d.h; j is called after unlocking, so the lock is not held while
                            // it runs.
                            timeout = ResourceCompat.awaitNextTimeout();
                            if (timeout == Z5.d.l) {
                                Z5.d.l = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        if (timeout != null) {
                            timeout.j();
                        }
                    } catch (InterruptedException  unused2) {
                    }
                }
            default:
                // Niceness 9 is below the default of 0, and super.run then runs the Runnable given
                // to the constructor.
                Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.mode = 1;
    }

    public PriorityThread(String name) {
        super(name);
        this.mode = 2;
    }
}
