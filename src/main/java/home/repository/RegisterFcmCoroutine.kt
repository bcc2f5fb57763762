/*
 * Registers the FCM id remotely by encrypting four request fields, sending them through
 * registerFcm and turning the typed result into HomeRepositoryRegisterData on the collector.
 * SourceError forwards its message and SourceSuccess emits SuccessWithNothing, and both leave the
 * cache intact. SessionTimeout, SystemMaintenance and ErrorAccessKey clear the cache and force a
 * logout.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.HomeRegisterDataSource
import com.nornetia.qram.core.data.datasource.remote.post.FcmRequestPost
import com.nornetia.qram.core.domain.model.HomeRepositoryRegisterData
import com.nornetia.qram.core.domain.model.post.FcmRequest
import data.outlet.SessionCleaner as HomeCacheDataSource
import app.home.remote.ApiServices as HomeDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.cipher.CipherHolder as PreferenceMapping

internal suspend fun registerFcmCoroutine(
    repo: HomeRepository,
    paramRequest: FcmRequest,
    collector: FlowCollector<HomeRepositoryRegisterData>,
) {
    // Request values are encrypted with the cache data source's cipher before sending
    val requestCipher = (repo.cacheDataSource as HomeCacheDataSource).rsaHelperProvider as PreferenceMapping
    // Binding the response in the when subject lets each branch smart-cast it, which is how the
    // SourceError branch reaches errorMessage.
    when (
        val response = (repo.remoteDataSource as HomeDataSource).registerFcm(
            FcmRequestPost(
                uuid = requestCipher.encrypt(paramRequest.uuid),
                fcmId = requestCipher.encrypt(paramRequest.fcmId),
                accessKey = requestCipher.encrypt(paramRequest.accessKey),
                signature = requestCipher.encrypt(paramRequest.signature),
            ),
        )
    ) {
        is HomeRegisterDataSource.SourceError -> {
            collector.emit(HomeRepositoryRegisterData.Error(response.errorMessage))
        }

        is HomeRegisterDataSource.SourceSuccess -> {
            // No payload is forwarded on success; the response itself is not read.
            collector.emit(HomeRepositoryRegisterData.SuccessWithNothing)
        }

        is HomeRegisterDataSource.SessionTimeout -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            // The cache is cleared first, so ForceLogout reaches the collector only after the
            // clear has run.
            collector.emit(HomeRepositoryRegisterData.ForceLogout)
        }

        is HomeRegisterDataSource.SystemMaintenance -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRegisterData.ForceLogout)
        }

        HomeRegisterDataSource.ErrorAccessKey -> {
            (repo.cacheDataSource as HomeCacheDataSource).clearCache()
            collector.emit(HomeRepositoryRegisterData.ForceLogout)
        }
    }
}
