package app.util

import app.data.LocalDataSourceImpl
import app.prefs.PreferenceStore
import com.google.gson.Gson

/**
 * What the main screen reads from the device before it inflates its layout: repository's local
 * data source holds the stored settings (the chosen language under "change languange key").
 */
class BottomNavState(preferences: PreferenceStore, gson: Gson) {

    @JvmField
    val repository = Repository(LocalDataSourceImpl(preferences, gson))

    class Repository(@JvmField val localDataSource: LocalDataSourceImpl)
}
