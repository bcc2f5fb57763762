/*
 * Performs a refund: each of the eleven request fields is encrypted separately with the RSA helper
 * from the cache data source, and the post body goes to the remote source. The outcome becomes one
 * HomeRefundRepositoryData emission. Unlike the outlet-detail flows, the refund outcome adds
 * InvalidAuthority and carries an error code on SourceError. A successful response is rebuilt
 * field by field with each value decrypted before it is mapped to the domain model.
 */
package home.repository

import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeExtraRefundDataSource
import com.nornetia.qram.core.data.datasource.remote.post.RefundRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import com.nornetia.qram.core.domain.model.HomeRefundRepositoryData
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.post.RefundRequest
import data.outlet.OutletRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

// Sends the refund request with every field encrypted and emits the decrypted result
internal class RefundFlow(
    private val deps: AuthRepository,
    private val request: RefundRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<HomeRefundRepositoryData<*>>) {
        val mapper = deps.cacheDataSource as OutletRepositoryImpl
        // One helper instance encrypts the request and later decrypts the response, so both
        // directions use the same helper.
        val rsaHelper = mapper.rsaHelperProvider
        // Fields are encrypted one at a time, so the body keeps the same field names with each
        // value replaced by its encrypted form; the password and access key are sent only
        // encrypted.
        val postData = RefundRequestPost(
            uuid = rsaHelper.encryptField(request.uuid),
            mpan = rsaHelper.encryptField(request.mpan),
            customerPan = rsaHelper.encryptField(request.customerPan),
            referenceNumber = rsaHelper.encryptField(request.referenceNumber),
            transactionID = rsaHelper.encryptField(request.transactionID),
            refundType = rsaHelper.encryptField(request.refundType),
            refundAmount = rsaHelper.encryptField(request.refundAmount),
            picUsername = rsaHelper.encryptField(request.picUsername),
            picPassword = rsaHelper.encryptField(request.picPassword),
            xAccessKey = rsaHelper.encryptField(request.xAccessKey),
            signature = rsaHelper.encryptField(request.signature),
        )

        val dataResult = (deps.remoteDataSource as HomeRemoteDataSourceImpl).refundTransaction(postData)

        when (dataResult) {
            // Access-key, session-timeout and maintenance outcomes each clear the cache before
            // forcing logout; InvalidAuthority and RefreshToken leave the cache as it is.
            HomeExtraRefundDataSource.ErrorAccessKey -> {
                mapper.clearCache()
                collector.emit(HomeRefundRepositoryData.ForceLogout)
            }

            is HomeExtraRefundDataSource.InvalidAuthority -> collector.emit(
                HomeRefundRepositoryData.InvalidAuthority(dataResult.errorMessage)
            )

            is HomeExtraRefundDataSource.RefreshToken -> collector.emit(HomeRefundRepositoryData.RefreshToken)
            is HomeExtraRefundDataSource.SessionTimeout -> {
                mapper.clearCache()
                collector.emit(HomeRefundRepositoryData.ForceLogout)
            }

            is HomeExtraRefundDataSource.SourceError -> collector.emit(
                HomeRefundRepositoryData.Error(
                    dataResult.errorMessage,
                    dataResult.errorCode
                )
            )

            is HomeExtraRefundDataSource.SourceValue<*> -> {
                // Casting the star-projected payload throws ClassCastException if it is not a
                // RefundResponse.
                val result = dataResult.data as RefundResponse

                // A new RefundResponse is built from the six decrypted fields, and only that copy
                // is mapped and emitted.
                val refundResponse = RefundResponse(
                    referenceNumber = rsaHelper.decryptField(result.referenceNumber),
                    customerPan = rsaHelper.decryptField(result.customerPan),
                    customerName = rsaHelper.decryptField(result.customerName),
                    refundAmount = rsaHelper.decryptField(result.refundAmount),
                    amountFee = rsaHelper.decryptField(result.amountFee),
                    refundDatetime = rsaHelper.decryptField(result.refundDatetime),
                )
                collector.emit(
                    HomeRefundRepositoryData.Success(
                        data = refundResponse.mapSingleItemToDomain()
                    )
                )
            }

            is HomeExtraRefundDataSource.SystemMaintenance -> {
                mapper.clearCache()
                collector.emit(HomeRefundRepositoryData.ForceLogout)
            }
        }
    }
}
