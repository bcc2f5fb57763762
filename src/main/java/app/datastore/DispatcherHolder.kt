package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The DataStore key of the ring-sound setting (set when a push message arrives, cleared when the
 * new transaction has been seen) and the dispatcher the store work runs on.
 */
object DispatcherHolder {
    @JvmField
    val settingKey: Preferences.Key<Boolean> = booleanPreferencesKey("ring_sound")

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val ioDispatcher: CoroutineDispatcher = io
}
