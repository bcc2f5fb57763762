package app.jobs

import app.fragment.ModuleHost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Block the help-centre screen launches on the "io" dispatcher once its observers are set up
 * (kind 21). The page itself is loaded by the WebView, so there is nothing to fetch here, as in
 * the register web view's loadInitialData.
 */
class PusatBantuanPusat(
    private val activity: ModuleHost,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
