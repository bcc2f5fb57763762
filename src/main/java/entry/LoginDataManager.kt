package entry

import app.prefs.PreferenceStore
import app.request.AuthRequestFactory
import app.root.RootDetector

/**
 * What the login host reads from the device before it inflates its layout: prefs.language is the
 * stored language choice ("en" or "in", empty when none was made), from the login request
 * factory's stored preferences, as the container builds it.
 */
class LoginDataManager(authRequestFactory: AuthRequestFactory, rootDetector: RootDetector) {

    @JvmField
    val prefs = Prefs(authRequestFactory.loginRepository.cacheDataSource.preferenceHelper)

    class Prefs(private val preferenceStore: PreferenceStore) {
        val language: String
            get() = preferenceStore.getString("change languange key")
    }
}
