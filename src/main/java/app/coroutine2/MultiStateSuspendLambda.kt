package app.coroutine2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One coroutine body shared by several screens (an R8-merged suspend lambda); kind picks the
 * screen's body. 18: the login host's start-of-observing job, launched on the io dispatcher once
 * onCreate has finished. Its body is not recoverable from the tree (no caller reads a result of
 * it), so kind 18 completes without further work.
 */
class MultiStateSuspendLambda(
    private val owner: Any,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> Unit
        }
    }
}
