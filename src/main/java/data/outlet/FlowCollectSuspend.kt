/*
 * Clears the owner's stored preferences on the IO dispatcher while keeping the credential keys.
 */
package data.outlet

import app.datastore.DispatcherHolder

internal class FlowCollectSuspend(private val owner: SessionCleanerWorker) {

    suspend fun run() {
        owner.dataStoreHelper.clearPreferences(
            dispatcherHolder = DispatcherHolder.ioDispatcher,
            isDeleteCredentialKeys = false
        )
    }
}
