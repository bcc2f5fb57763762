/*
 * Defers work to an executor only when shouldRun is true. In that case call builds an h_2 from
 * task and callback and submits it, paired with a fresh c2.h_2 inside an A.c_2, to the task's
 * executor l. It always returns null, whether or not anything was submitted.
 */
package background;

import U2.h_2;
import U2.o_2;
import U2.w_2;

import W2.F_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConditionalTask implements Callable {
    public final boolean shouldRun;
    public final o_2 task;
    public final F_2 callback;

    public ConditionalTask(boolean shouldRun, o_2 crashlyticsCore, F_2 settingsDataTask) {
        this.shouldRun = shouldRun;
        this.task = crashlyticsCore;
        this.callback = settingsDataTask;
    }

    @Override
    public final Object call() {
        if (shouldRun) {
            o_2 core = this.task;
            Executor executor = core.l;
            h_2 body = new h_2(2, core, callback);
            ExecutorService service = w_2.a;
            c2.h_2 completion = new c2.h_2();
            executor.execute(new A.c_2(17, body, completion));
        }
        return null;
    }
}
