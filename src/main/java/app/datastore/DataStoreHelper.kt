package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wraps the app's preferences DataStore: readers take [store]'s data flow, writers go through the
 * suspend functions here.
 */
class DataStoreHelper(@JvmField val store: DataStore<Preferences>) {

    /** Writes the setting under DispatcherHolder.settingKey, on the given dispatcher. */
    suspend fun setEnabled(dispatcher: CoroutineDispatcher, enabled: Boolean) {
        withContext(dispatcher) {
            store.edit { it[DispatcherHolder.settingKey] = enabled }
        }
    }

    /**
     * Empties the store on the given dispatcher. Keys named in credentialKeys stay unless
     * isDeleteCredentialKeys is true; no credential is written to this store in this tree (the
     * session keys live in the shared preferences), so the list is empty.
     */
    suspend fun clearPreferences(dispatcherHolder: CoroutineDispatcher, isDeleteCredentialKeys: Boolean) {
        withContext(dispatcherHolder) {
            store.edit { preferences ->
                preferences.asMap().keys
                    .filter { isDeleteCredentialKeys || it.name !in credentialKeys }
                    .forEach { preferences.remove(it) }
            }
        }
    }

    companion object {
        val credentialKeys = emptySet<String>()
    }
}
