/*
 * Adapts a ThreadPoolExecutor to ExecutorService and AutoCloseable. Every ExecutorService call,
 * and toString, goes straight to the wrapped pool, and its result comes back unchanged. close
 * hands the wrapper to ExecutorUtils.shutdownAndAwait, so a try-with-resources block ends through
 * that helper. The wrapper keeps no state of its own beyond the delegate.
 */
package executor;

import concurrency.ExecutorUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorWrapper implements ExecutorService, AutoCloseable {
    public static volatile int activeCount;
    /**
     * TimeUnit converts 10 seconds to 10000 milliseconds.
     */
    public static final long TEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Every forwarded call acts on this pool, so shutdown or shutdownNow through the wrapper also
     * stops the pool for any other code that holds it.
     */
    public final ThreadPoolExecutor delegate;

    public ExecutorWrapper(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks until the pool terminates or the timeout passes, and returns false on timeout.
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        // Passes the wrapper itself; because every lifecycle method here forwards to the delegate,
        // shutting down the wrapper shuts down the pool.
        ExecutorUtils.shutdownAndAwait(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // The pool's submit wraps the task, so a failure is read from the returned Future rather
        // than thrown on the worker thread.
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
