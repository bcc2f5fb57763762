/*
 * Refreshes the session tokens by encrypting the request fields, calling the remote refresh
 * endpoint and translating the typed response into events on the collector. Only a SourceValue
 * response keeps the session: its three fields are decrypted with the same cipher object used for
 * the request, stored in preferences, and then SuccessWithNothing is emitted. Every other response
 * kind clears the cache and emits ForceLogout.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.HomeDataSourceRefreshToken
import com.nornetia.qram.core.data.datasource.remote.post.RefreshAuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.post.RefreshAuthorizationRequest
import data.outlet.OutletRepositoryImpl as HomeCacheDataSource
import app.home.remote.ApiServices as HomeDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.cipher.CipherHolder as PreferenceMapping

internal suspend fun refreshAuthorizationCoroutine(
    repo: AuthRepository,
    paramRequest: RefreshAuthorizationRequest,
    collector: FlowCollector<HomeRepositoryRefreshTokenData>,
) {
    // Request values are encrypted with the cache data source's cipher before sending
    val requestCipher = (repo.cacheDataSource as HomeCacheDataSource).rsaHelperProvider as PreferenceMapping
    // Nothing here catches exceptions, so a failure in encryption or in this suspending call
    // propagates out of the function before anything is emitted.
    val response = (repo.remoteDataSource as HomeDataSource).getRefreshAuthorization(
        RefreshAuthorizationRequestPost(
            uuid = requestCipher.encrypt(paramRequest.uuid),
            xRefresh = requestCipher.encrypt(paramRequest.xRefresh),
            signature = requestCipher.encrypt(paramRequest.signature),
        ),
    )
    when (response) {
        is HomeDataSourceRefreshToken.FailedRefresh -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            // The cache is cleared before ForceLogout is emitted, so the clear has already run by
            // the time the collector receives the logout event.
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }

        is HomeDataSourceRefreshToken.SourceValue<*> -> {
            // SourceValue is matched with a star projection, so its payload must be cast; a
            // payload of another type throws ClassCastException here.
            val data = response.data as RefreshAuthorizationResponse

            val cache = repo.cacheDataSource as HomeCacheDataSource
            val responseCipher = cache.rsaHelperProvider as PreferenceMapping
            // The constructor arguments are positional, in the order accessKey, refreshKey,
            // accessValidUntil; reordering these lines would store each value under the wrong key.
            val decrypted = RefreshAuthorizationResponse(
                responseCipher.decrypt(data.accessKey),
                responseCipher.decrypt(data.refreshKey),
                responseCipher.decrypt(data.accessValidUntil),
            )
            val preferences = cache.preferenceHelper
            // All three writes are issued before the success event, so a collector reacting to
            // SuccessWithNothing runs after the new values have been handed to the preference
            // helper.
            preferences.setString("x access pref key", decrypted.accessKey)
            preferences.setString("x refresh pref key", decrypted.refreshKey)
            preferences.setString("x refresh valid until key", decrypted.accessValidUntil)
            collector.emit(HomeRepositoryRefreshTokenData.SuccessWithNothing)
        }

        is HomeDataSourceRefreshToken.SystemMaintenance -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }

        is HomeDataSourceRefreshToken.SessionTimeout -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }

        // Matched by equality rather than with is, so ErrorAccessKey is a single object, not a
        // class with instances.
        HomeDataSourceRefreshToken.ErrorAccessKey -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }
    }
}
