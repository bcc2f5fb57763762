/*
 * Forwards a Throwable to the core's handler g. The Throwable is wrapped, together with the
 * calling thread and the current time, in a j_2 that is passed to the handler's r_2 queue.
 */
package background;

import U2.j_2;
import U2.l_2;
import U2.o_2;

import android.util.Log;

import t3.r_2;

public final class ExceptionRecorder {
    public final o_2 core;

    public ExceptionRecorder(o_2 core) {
        this.core = core;
    }

    /**
     * Records the given exception. A null value is logged and ignored.
     *
     * @param throwable the exception to record.
     */
    public final void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics",
                    "A null value was passed to recordException. Ignoring.", null);
            return;
        }

        final l_2 crashHandler = core.g;
        // The thread and timestamp are captured here, on the caller's thread, before the report is
        // handed to the queue.
        final Thread currentThread = Thread.currentThread();
        crashHandler.getClass();

        final long timestamp = System.currentTimeMillis();
        final r_2 queue = crashHandler.d_2;
        final j_2 report = new j_2(crashHandler, timestamp, throwable, currentThread);

        queue.getClass();
        queue.A(new D0.a_2(report, 1));
    }
}
