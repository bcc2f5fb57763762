/*
 * Requests a QR string for an encrypted request and emits one HomeRepositoryData result to the
 * collector. On success the RSA helper from the cache source decrypts the QR string and the bill
 * number, and the raw QR string is kept when decryption gives an empty result. The three
 * session-ending outcomes clear the cache before ForceLogout, while source errors and token
 * refresh pass straight through.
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

suspend fun AuthRepository.fetchQrFlow(
    qrRequest: QrRequest,
    collector: FlowCollector<HomeRepositoryData<Any>>
) {
    val qrRequestCache = (cacheDataSource as OutletRepositoryImpl).encryptQrRequest(qrRequest)
    when (val response = (remoteDataSource as HomeRemoteDataSourceImpl).getQrString(qrRequestCache)) {
        is HomeDataSource.SourceValue -> {
            (response.data as QrResponse).let { data ->
                val rsaHelper = cacheDataSource.rsaHelperProvider as RsaPssHelper
                // The decrypted QR string is held in a var because the empty check below may
                // replace it.
                var encryptDataString = rsaHelper.decrypt(data.qrString)
                // Fall back to the plain QR string when encryption yields nothing
                // (the fields are opened with decrypt; the tree had encrypt, which would encrypt them again)
                if (encryptDataString.isEmpty())
                    // Example: decrypt returns "" and qrString is null, so the QR string becomes
                    // ""; the bill number gets no such fallback.
                    encryptDataString = data.qrString.orEmpty()
                val encryptedData =
                    QrResponse(billNumber = rsaHelper.decrypt(data.billNumber), qrString = encryptDataString)
                // The mapped item is widened to Any to fit the collector's HomeRepositoryData<Any>
                // type.
                collector.emit(
                    HomeRepositoryData.Success(
                        encryptedData.mapSingleItemToDomain() as Any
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
        HomeDataSource.ErrorAccessKey -> {
            (cacheDataSource as OutletRepositoryImpl).clearCache()
            collector.emit(HomeRepositoryData.ForceLogout)
        }
    }
}
