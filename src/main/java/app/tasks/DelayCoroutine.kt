/*
 * Suspends for Random.nextLong() milliseconds; negative draws return immediately.
 */
package app.tasks

import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun delayCoroutine() {
    val ms = Random.nextLong()
    delay(ms)
}
