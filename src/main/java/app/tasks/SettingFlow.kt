package app.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The value stored under [key] in each preferences snapshot (null while it was never written). */
fun <T> settingOf(data: Flow<Preferences>, key: Preferences.Key<T>): Flow<T?> = data.map { it[key] }
