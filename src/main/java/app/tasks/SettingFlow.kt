package app.tasks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The setting stored under [key] in each preferences snapshot, false while it was never written (the
 * profile's indicator observer unboxes every value, so none may be null).
 */
fun settingOf(data: Flow<Preferences>, key: Preferences.Key<Boolean>): Flow<Boolean> = data.map { it[key] ?: false }
