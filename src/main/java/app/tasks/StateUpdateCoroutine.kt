/*
 * Passes the enabled flag and DispatcherHolder.io to the view model's data store.
 */
package app.tasks

import app.datastore.DispatcherHolder

internal suspend fun SettingsViewModel.updateState(enabled: Boolean) {
    this.dataStore.setEnabled(DispatcherHolder.io, enabled)
}
