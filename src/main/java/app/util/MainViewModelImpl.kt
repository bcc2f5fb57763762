package app.util

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.nornetia.qram.core.data.datasource.remote.post.FcmRequestPost
import data.outlet.OutletRepositoryImpl
import home.repository.AuthRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * State of the main screen. message is the tapped notification (NotificationClickValue as JSON)
 * the activity was started with under the extra "notification", or null. updateFcmToken sends the
 * stored Firebase token to register-fcm for the logged-in session.
 */
class MainViewModelImpl(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val repository: AuthRepository by inject()

    /** Splash hands the value over as the object itself; a String extra is taken as the JSON. */
    val message: String? = when (val value = savedStateHandle.get<Any>("notification")) {
        null -> null
        is String -> value
        else -> Gson().toJson(value)
    }

    /**
     * A failure (no session yet, a cipher or network error) leaves the token unregistered, as the
     * repository's register-fcm flow does; the main screen goes on either way.
     */
    suspend fun updateFcmToken() {
        runCatching { registerFcm() }
    }

    private suspend fun registerFcm() {
        val cache = repository.cacheDataSource as OutletRepositoryImpl
        val uuid = cache.deviceHelperProvider.getDeviceId()
        val fcmId = cache.preferenceHelper.getString("fcmKey")
        val accessKey = cache.accessToken
        // Signed as "/v2/register-fcm:uuid:fcm_id:access"; every field is sent encrypted.
        val signature = cache.ftaesProvider.hash("/v2/register-fcm:$uuid:$fcmId:$accessKey")
        val cipher = cache.rsaHelperProvider
        repository.remoteDataSource.registerFcm(
            FcmRequestPost(
                uuid = cipher.encrypt(uuid),
                fcmId = cipher.encrypt(fcmId),
                accessKey = cipher.encrypt(accessKey),
                signature = cipher.encrypt(signature),
            )
        )
    }
}
