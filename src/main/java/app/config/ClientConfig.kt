package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.prefs.PreferenceStore
import java.util.UUID

/**
 * The device id sent as "uuid" in every request and signed into every signature: the ANDROID_ID of
 * the device, or where the device gives none a random UUID kept in the preferences.
 */
class ClientConfig(private val preferenceStore: PreferenceStore, private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        if (preferenceStore.getString(DEVICE_ID_KEY).isEmpty()) {
            preferenceStore.setString(DEVICE_ID_KEY, UUID.randomUUID().toString())
        }
        return preferenceStore.getString(DEVICE_ID_KEY)
    }

    val clientId: String get() = getDeviceId()

    companion object {
        const val DEVICE_ID_KEY = "device id key"
    }
}
