/*
 * Fetches a transaction summary for a time range and emits exactly one HomeRepositoryData value.
 * The request is RSA-encrypted field by field and sent through HomeRemoteDataSourceImpl. The five
 * encrypted totals in a successful reply are decrypted, wrapped in TransactionSummaryResponse and
 * mapped to the TransactionSummary domain model. RefreshToken is passed on untouched, while an
 * access-key error, session timeout or maintenance each clear the cache before emitting
 * ForceLogout.
 */
package home.repository

import kotlinx.coroutines.flow.FlowCollector
import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.post.TransactionSummaryRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.TransactionSummaryResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest
import com.nornetia.qram.core.domain.model.response.TransactionSummary
import data.outlet.OutletRepositoryImpl

internal suspend fun FlowCollector<HomeRepositoryData<*>>.
transactionSummaryFlow(dependencies: AuthRepository, request: TransactionSummaryRequest) {
    // Both casts throw ClassCastException if the dependencies hold other implementations; the
    // cache supplies the RSA helper here and clearCache in the logout branches.
    val remote = dependencies.remoteDataSource as HomeRemoteDataSourceImpl
    val cache = dependencies.cacheDataSource as OutletRepositoryImpl
    val rsaHelper = cache.rsaHelperProvider
    val requestPost = TransactionSummaryRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.mpan),
        rsaHelper.encrypt(request.startDatetime),
        rsaHelper.encrypt(request.endDatetime),
        rsaHelper.encrypt(request.xAccessKey),
        rsaHelper.encrypt(request.signature)
    )

    when(val response = remote.getTransactionSummary(requestPost)){
        is HomeDataSource.SourceValue -> {
            // checkNotNull throws IllegalStateException when a success reply has null data, so a
            // missing body surfaces as an exception rather than as an emission.
            val value = checkNotNull(response.data)
            //DECRYPT FROM BACKEND

            val totalTransaction = rsaHelper.decrypt(value.totalTransaction)
            val totalTransactionAmount = rsaHelper.decrypt(value.totalTransactionAmount)
            val totalRefund = rsaHelper.decrypt(value.totalRefund)
            val totalRefundAmount = rsaHelper.decrypt(value.totalRefundAmount)
            val totalAmount = rsaHelper.decrypt(value.totalAmount)

            // The arguments are positional, so their order must match the
            // TransactionSummaryResponse constructor.
            val mappingData = TransactionSummaryResponse(totalTransaction,totalTransactionAmount,totalRefund,totalRefundAmount,totalAmount)
            val data: TransactionSummary = mappingData.mapSingleItemToDomain()
            emit(HomeRepositoryData.Success(data))
        }
        is HomeDataSource.SourceError -> {
            emit(
                HomeRepositoryData.Error(response.errorMessage)
            )
        }
        is HomeDataSource.RefreshToken -> {
            emit(HomeRepositoryData.RefreshToken)
        }
        // This case is matched by equality rather than with is. clearCache runs before the emit,
        // so state is already wiped when collectors see ForceLogout.
        HomeDataSource.ErrorAccessKey -> {
            cache.clearCache()
            emit(HomeRepositoryData.ForceLogout)
        }
        is HomeDataSource.SessionTimeout -> {
            cache.clearCache()
            emit(HomeRepositoryData.ForceLogout)
        }
        is HomeDataSource.SystemMaintenance -> {
            cache.clearCache()
            emit(HomeRepositoryData.ForceLogout)
        }
    }
}
