package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.di.modules.KoinModuleLambda
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.module.Module

/** The preferences DataStore of a context, built once by StorageProvider.dataStoreHolder. */
private val Context.dataStore by StorageProvider.dataStoreHolder

/**
 * The app's storage: the encrypted shared preferences, the preferences DataStore (file
 * datastore/permataInit dataStore.preferences_pb) and the module that registers them (definition set 3).
 */
object StorageProvider {

    /** Name of the encrypted shared preferences file. */
    const val ENCRYPTED_PREFS_NAME = "qram_secure_prefs"

    @JvmField
    val storageModule: Module = Module().apply { KoinModuleLambda(3).invoke(this) }

    @JvmField
    val dataStoreHolder: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("permataInit dataStore")

    @JvmField
    val dataStoreProperties: Array<KProperty<*>> = arrayOf(Context::dataStore)

    @JvmStatic
    fun createEncryptedPrefs(context: Context): SharedPreferences {
        val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
