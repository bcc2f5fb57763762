/*
 * Runs one of several small jobs chosen by taskId, casting target and argument to the types that
 * job expects, so a mismatched pairing throws ClassCastException only when run. The jobs cover
 * login service setup with latch release and executor shutdown, typeface delivery, one-time
 * provider installation, result collection, queueing, serial chaining, task results and finishing
 * a scheduled job.
 */
package app.security;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nornetia.qram.feature.login.LoginActivity;

import color.FontResourceCallback;
import components.GuardedSlot;
import components.OptionalSlot;
import connect.ServiceConnector;
import providers.ListenerSet;
import providers.ResultFuture;
import serial.SerialRunner;
import app.login.LoginServiceFactory;
import tasks.TaskCompletion;
import tokens.TokenSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 7 have their own cases; any other value finishes a job.
     */
    public final int taskId;
    /**
     * Its required type depends on taskId, for example LoginActivity for 0 and TaskQueue for 4.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Under the slot's lock, the future goes to pending while results is null; otherwise its value
     * goes straight to results, so each future lands in exactly one of the two.
     */
    private final void addResult() {
        GuardedSlot guardedSlot = (GuardedSlot) this.target;
        ResultFuture resultFuture = (ResultFuture) this.argument;
        synchronized (guardedSlot) {
            if (guardedSlot.results == null) {
                guardedSlot.pending.add(resultFuture);
            } else {
                guardedSlot.results.add(resultFuture.get());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                {
                    LoginActivity activity = (LoginActivity) this.target;
                    LoginInitTask task = (LoginInitTask) this.argument;
                    CountDownLatch latch = (CountDownLatch) task.latch;
                    ExecutorService executor = (ExecutorService) task.executor;
                    // Exceptions from building the connector or from attach and complete reach the
                    // catch; the executor is shut down on both paths.
                    try {
                        LoginServiceFactory factory = new LoginServiceFactory(activity, 7);
                        ServiceConnector connector = new ServiceConnector(factory);
                        task.attach(connector);
                        task.complete(connector);
                    } catch (Exception e) {
                        byte[] firstEncoded = {};
                        LoginInitTask.decode(firstEncoded, new byte[]{});
                        new String(firstEncoded, StandardCharsets.UTF_8).intern();
                        byte[] secondEncoded = {};
                        LoginInitTask.decode(secondEncoded, new byte[]{});
                        new String(secondEncoded, StandardCharsets.UTF_8).intern();
                        // release the latch fully so waiting threads are not left blocked
                        long count = latch.getCount();
                        // Runs count + 1 times, so a count of 2 gets three calls; CountDownLatch
                        // ignores calls past zero.
                        for (long released = 0L; released <= count; released++) {
                            latch.countDown();
                        }
                    } finally {
                        executor.shutdown();
                    }
                    return;
                }
            case 1:
                ((FontResourceCallback) this.target).deliverTypeface((Typeface) this.argument);
                return;
            case 2:
                {
                    OptionalSlot slot = (OptionalSlot) this.target;
                    ResultFuture provider = (ResultFuture) this.argument;
                    // A second call finds a delegate other than EMPTY and throws.
                    if (slot.delegate != OptionalSlot.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ListenerSet handler;
                    // The handler is swapped out and the delegate set under the lock; delivery
                    // happens after the lock is released.
                    synchronized (slot) {
                        handler = slot.handler;
                        slot.handler = null;
                        slot.delegate = provider;
                    }
                    handler.deliver(provider);
                    return;
                }
            case 3:
                addResult();
                return;
            case 4:
                {
                    TaskQueue queue = (TaskQueue) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Enqueues before scheduleNext, so scheduling sees the new runnable.
                    if (!((ArrayDeque) queue.tasks).offer(runnable)) {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                    queue.scheduleNext();
                    return;
                }
            case 5:
                {
                    SerialRunner runner = (SerialRunner) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    try {
                        runnable.run();
                    } finally {
                        runner.next();
                    }
                    return;
                }
            case 6:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    TaskCompletion completion = (TaskCompletion) this.argument;
                    try {
                        // An exception from messaging.a() fails the completion's task instead of
                        // propagating.
                        completion.setResult(messaging.a());
                    } catch (Exception e) {
                        completion.task.fail(e);
                    }
                    return;
                }
            case 7:
                {
                    TokenSource source = (TokenSource) this.target;
                    TaskCompletion completion = (TaskCompletion) this.argument;
                    try {
                        completion.setResult(source.fetch());
                    } catch (Exception e) {
                        completion.task.fail(e);
                    }
                    return;
                }
            // Every other taskId reports the job finished with no reschedule requested.
            default:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.argument;
                    service.jobFinished(params, false);
                    return;
                }
        }
    }
}
