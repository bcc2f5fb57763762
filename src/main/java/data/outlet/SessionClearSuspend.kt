package data.outlet

import app.datastore.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the session clearers launch after removing the session keys: it empties the DataStore
 * on the IO dispatcher and keeps the credential keys. owner is the clearer that launched it.
 */
class SessionClearSuspend(
    private val owner: Any,
    completion: Continuation<*>?,
    private val which: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (owner) {
            is SessionCleanerWorker -> FlowCollectSuspend(owner).run()
            is OutletRepositoryImpl -> owner.dataStoreHelper.clearPreferences(DispatcherHolder.ioDispatcher, false)
            is SessionCleaner -> owner.dataStoreHelper.clearPreferences(DispatcherHolder.ioDispatcher, false)
        }
    }
}
