/*
 * Requests a QR string for an encrypted request and emits one HomeRepositoryData value to the
 * collector. On success the RSA helper's decrypt is applied to both the QR string and the bill
 * number with no fallback, so an empty decryption result reaches the domain model unchanged.
 * Source errors and token refresh are forwarded, while maintenance, session timeout and access-key
 * errors first clear the cached data and then emit ForceLogout.
 */
package home.repository

import app.cipher.Cipher2 as RsaPssHelper
import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.response.QrResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.post.QrRequest
import data.outlet.OutletRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun AuthRepository.fetchQrFlowVariant(
    qrRequest: QrRequest,
    collector: FlowCollector<HomeRepositoryData<Any>>
) {
    val qrRequestCache = (cacheDataSource as OutletRepositoryImpl).encryptQrRequest(qrRequest)
    when (val response = (remoteDataSource as HomeRemoteDataSourceImpl).getQrString(qrRequestCache)) {
        is HomeDataSource.SourceValue -> {
            (response.data as QrResponse).let { data ->
                val rsaHelper = cacheDataSource.rsaHelperProvider as RsaPssHelper
                // Unlike fetchQrFlow, an empty result here is not replaced by the raw qrString.
                val encryptDataString = rsaHelper.decrypt(data.qrString)

                val encryptedData =
                    QrResponse(billNumber = rsaHelper.decrypt(data.billNumber), qrString = encryptDataString)
                collector.emit(
                    HomeRepositoryData.Success(
                        encryptedData.mapSingleItemToDomain()
                    )
                )
            }
        }
        is HomeDataSource.SourceError -> collector.emit(HomeRepositoryData.Error(response.errorMessage))
        is HomeDataSource.RefreshToken -> collector.emit(HomeRepositoryData.RefreshToken)
        is HomeDataSource.SystemMaintenance -> {
            (cacheDataSource as OutletRepositoryImpl).clearCache()
            collector.emit(HomeRepositoryData.ForceLogout)
        }
        is HomeDataSource.SessionTimeout -> {
            (cacheDataSource as OutletRepositoryImpl).clearCache()
            collector.emit(HomeRepositoryData.ForceLogout)
        }
        // Because the cache is cleared before ForceLogout, cached data is already gone when the
        // collector reacts to the logout.
        HomeDataSource.ErrorAccessKey -> {
            (cacheDataSource as OutletRepositoryImpl).clearCache()
            collector.emit(HomeRepositoryData.ForceLogout)
        }
    }
}
