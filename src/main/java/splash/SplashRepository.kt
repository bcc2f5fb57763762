package splash

import app.prefs.PreferenceStore

/**
 * What the splash screen reads: the stored language and, through the home repository's local
 * data source, the stored profile.
 */
class SplashRepository(preferenceStore: PreferenceStore) {

    val homeRepository = HomeRepository(LocalDataSource(preferenceStore))

    fun getLanguage(): String = homeRepository.localDataSource.preferenceManager.getString("change languange key")

    class HomeRepository(val localDataSource: LocalDataSource)

    class LocalDataSource(val preferenceManager: PreferenceStore)
}
