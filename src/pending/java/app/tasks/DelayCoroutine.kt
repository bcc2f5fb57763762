package app.tasks

import kotlinx.coroutines.delay
import x5.d

/**
 * Suspends for the milliseconds d.k.b() returns; zero or negative returns at once.
 */
internal suspend fun delayCoroutine() {
    val ms = d.k.b()
    delay(ms)
}
