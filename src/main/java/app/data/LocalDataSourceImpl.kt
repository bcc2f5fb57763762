package app.data

import app.prefs.PreferenceStore
import com.google.gson.Gson

/**
 * Stored preferences of the session, with the Gson that writes the JSON values kept there (the
 * selected outlet under "outlet data").
 */
class LocalDataSourceImpl(
    @JvmField val preferences: PreferenceStore,
    @JvmField val gson: Gson
) : LocalDataSource
