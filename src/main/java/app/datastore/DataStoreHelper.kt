package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The app's preferences DataStore.
 */
class DataStoreHelper(val store: DataStore<Preferences>) {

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
