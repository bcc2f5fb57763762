/*
 * Fetches one transaction's details with an encrypted request and emits a decrypted domain model,
 * or a status value when no data comes back. On SourceValue, each text field of the response and
 * of every refund entry is decrypted with the same provider. The result is rebuilt into a new
 * TransactionDetailResponse and mapped with mapSingleItemToDomain. Error, refresh and
 * session-ending results are handled as in the other home flows, with clearCache before
 * ForceLogout.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.remote.post.TransactionDetailRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.RefundTypeResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionDetailResponse
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain

suspend fun TransactionDetailContinuation(repository: HomeRepositoryInterface, transactionDetailRequest: com.nornetia.qram.core.domain.model.post.TransactionDetailRequest, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.HomeRepositoryData<com.nornetia.qram.core.domain.model.response.TransactionDetail>>) {
  val homeRemoteDataSourceImpl = repository.remoteDataSource as app.home.remote.HomeRemoteDataSourceImpl
  val outletRepositoryImpl = repository.cacheDataSource as data.outlet.OutletRepositoryImpl
  val cipher2 = outletRepositoryImpl.rsaHelperProvider as app.crypto.Cipher2
  // Eight fields are encrypted, including customerPan and amountTotal, so the request carries none
  // of them in the form given.
  val transactionDetailRequestPost = TransactionDetailRequestPost(cipher2.encrypt(transactionDetailRequest.uuid), cipher2.encrypt(transactionDetailRequest.mpan), cipher2.encrypt(transactionDetailRequest.transactionID), cipher2.encrypt(transactionDetailRequest.referenceNumber), cipher2.encrypt(transactionDetailRequest.customerPan), cipher2.encrypt(transactionDetailRequest.amountTotal), cipher2.encrypt(transactionDetailRequest.accessKey), cipher2.encrypt(transactionDetailRequest.signature))

  when (val result = homeRemoteDataSourceImpl.getTransactionDetail(transactionDetailRequestPost)) {
    is com.nornetia.qram.core.data.datasource.model.HomeDataSource.SourceValue -> {
      // The cast assumes SourceValue holds a TransactionDetailResponse here; any other data throws
      // ClassCastException.
      val transactionDetailResponse = result.data as TransactionDetailResponse
      // decipher reads the same rsaHelperProvider as the request cipher, so one Cipher2 both
      // encrypts requests and decrypts responses.
      val decipher = outletRepositoryImpl.rsaHelperProvider as app.crypto.Cipher2
      val mutableList = mutableListOf<RefundTypeResponse>()
      // Refunds are rebuilt in server order with all five fields decrypted; an empty refund list
      // yields an empty mutableList rather than null.
      for (refundResponse in transactionDetailResponse.refund) {
        mutableList.add(
            RefundTypeResponse(decipher.decrypt(refundResponse.refundRrn), decipher.decrypt(refundResponse.refundTypeEn), decipher.decrypt(refundResponse.refundTypeId), decipher.decrypt(refundResponse.refundAmount), decipher.decrypt(refundResponse.refundDate))
        )
      }

      // The response is rebuilt argument by argument in constructor order, so a field added to
      // TransactionDetailResponse needs a matching decrypt here. The decrypted refunds go last,
      // and the whole object is mapped to the domain type before Success is emitted.
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.Success(TransactionDetailResponse(decipher.decrypt(transactionDetailResponse.referenceNumber), decipher.decrypt(transactionDetailResponse.transactionId), decipher.decrypt(transactionDetailResponse.billNumber), decipher.decrypt(transactionDetailResponse.issuerCode), decipher.decrypt(transactionDetailResponse.acquirerCode), decipher.decrypt(transactionDetailResponse.acquirerName), decipher.decrypt(transactionDetailResponse.issuerName), decipher.decrypt(transactionDetailResponse.customerPan), decipher.decrypt(transactionDetailResponse.customerName), decipher.decrypt(transactionDetailResponse.merchantName), decipher.decrypt(transactionDetailResponse.merchantCountryCode), decipher.decrypt(transactionDetailResponse.merchantCity), decipher.decrypt(transactionDetailResponse.merchantPostalCode), decipher.decrypt(transactionDetailResponse.merchantTid), decipher.decrypt(transactionDetailResponse.merchantPan), decipher.decrypt(transactionDetailResponse.merchantMidBank), decipher.decrypt(transactionDetailResponse.merchantMidNational), decipher.decrypt(transactionDetailResponse.amount), decipher.decrypt(transactionDetailResponse.feeType), decipher.decrypt(transactionDetailResponse.tipIndicator), decipher.decrypt(transactionDetailResponse.amountTotal), decipher.decrypt(transactionDetailResponse.amountFee), decipher.decrypt(transactionDetailResponse.discount), decipher.decrypt(transactionDetailResponse.transactionDatetime), decipher.decrypt(transactionDetailResponse.status_id), decipher.decrypt(transactionDetailResponse.status_en), mutableList).mapSingleItemToDomain()))
    }
    is com.nornetia.qram.core.data.datasource.model.HomeDataSource.SourceError -> {
      // The server's error message is passed to the collector as received.
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.Error(result.errorMessage))
    }
    is com.nornetia.qram.core.data.datasource.model.HomeDataSource.RefreshToken -> {
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.RefreshToken)
    }
    is com.nornetia.qram.core.data.datasource.model.HomeDataSource.SystemMaintenance -> {
      // Maintenance, timeout and a bad access key all end the session: the cache is cleared before
      // ForceLogout is emitted.
      outletRepositoryImpl.clearCache()
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.ForceLogout)
    }
    is com.nornetia.qram.core.data.datasource.model.HomeDataSource.SessionTimeout -> {
      outletRepositoryImpl.clearCache()
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.ForceLogout)
    }
    com.nornetia.qram.core.data.datasource.model.HomeDataSource.ErrorAccessKey -> {
      outletRepositoryImpl.clearCache()
      flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.ForceLogout)
    }
    else -> throw NoWhenBranchMatchedException()
  }
}
