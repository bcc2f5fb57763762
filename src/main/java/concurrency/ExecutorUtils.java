package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closing steps for executors on platforms whose ExecutorService has no close(): shut down, then
 * wait until every task has finished.
 */
public abstract class ExecutorUtils {
    /**
     * Waits a day at a time until the executor terminates. An interrupt while waiting cancels the
     * running tasks once, and the interrupt flag is set again at the end.
     */
    public static void shutdownAndAwait(ExecutorService executorService) {
        boolean terminated = executorService.isTerminated();
        if (terminated) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
