package app.timeout

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Runs a source with a time limit; a failure or a timeout comes back as a failed Result. */
object TimedCall {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }

    @JvmStatic
    fun runWithTimeout(timeoutMillis: Long, source: () -> Any?): Result<Any?> = runCatching {
        val future = executor.submit<Any?> { source() }
        try {
            future.get(timeoutMillis, TimeUnit.MILLISECONDS)
        } finally {
            future.cancel(true)
        }
    }
}
