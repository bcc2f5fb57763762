package entry

import app.prefs.PreferenceStore

/**
 * What the login host reads from the device before it inflates its layout: prefs.language is the
 * stored language choice ("en" or "in", empty when none was made).
 */
class LoginDataManager(preferenceStore: PreferenceStore) {

    @JvmField
    val prefs = Prefs(preferenceStore)

    class Prefs(private val preferenceStore: PreferenceStore) {
        val language: String
            get() = preferenceStore.getString("change languange key")
    }
}
