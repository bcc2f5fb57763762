package home.repository

import com.nornetia.qram.core.data.datasource.model.HomeDataSourceRefreshToken
import com.nornetia.qram.core.data.datasource.remote.post.RefreshAuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.post.RefreshAuthorizationRequest
import home.cache.HomeCacheDataSource
import home.remote.HomeDataSource
import kotlinx.coroutines.flow.FlowCollector
import security.PreferenceMapping

/**
 * Exchanges the refresh value for new keys. Every outcome except SourceValue clears the cache and
 * emits ForceLogout, so a failed refresh always ends the session.
 */
internal suspend fun refreshAuthorizationCoroutine(
    repo: HomeRepository,
    paramRequest: RefreshAuthorizationRequest,
    collector: FlowCollector<HomeRepositoryRefreshTokenData>,
) {
    // Request values are encrypted with the cache data source's cipher before sending
    val requestCipher = (repo.cacheDataSource as HomeCacheDataSource).cipher as PreferenceMapping
    val response = (repo.remoteDataSource as HomeDataSource).refreshAuthorization(
        RefreshAuthorizationRequestPost(
            uuid = requestCipher.encrypt(paramRequest.uuid),
            xRefresh = requestCipher.encrypt(paramRequest.xRefresh),
            signature = requestCipher.encrypt(paramRequest.signature),
        ),
    )
    when (response) {
        is HomeDataSourceRefreshToken.FailedRefresh -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }

        is HomeDataSourceRefreshToken.SourceValue -> {
            // This cast assumes SourceValue carries a RefreshAuthorizationResponse; any other type
            // throws ClassCastException here.
            val data = response.data as RefreshAuthorizationResponse

            val cache = repo.cacheDataSource as HomeCacheDataSource
            val responseCipher = cache.cipher as PreferenceMapping
            // Response fields arrive encrypted and are decrypted with the same cipher used for the
            // request before being stored.
            val decrypted = RefreshAuthorizationResponse(
                responseCipher.decrypt(data.accessKey),
                responseCipher.decrypt(data.refreshKey),
                responseCipher.decrypt(data.accessValidUntil),
            )
            val preferences = cache.preferences
            // All three values are written before SuccessWithNothing is emitted.
            preferences.putString("x access pref key", decrypted.accessKey)
            preferences.putString("x refresh pref key", decrypted.refreshKey)
            preferences.putString("x refresh valid until key", decrypted.accessValidUntil)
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

        HomeDataSourceRefreshToken.ErrorAccessKey -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
        }
    }
}
