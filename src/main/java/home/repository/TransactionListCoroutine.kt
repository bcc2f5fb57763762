/*
 * Fetches a page of transactions and turns the result into one HomeRepositoryData emission on the
 * collector. All nine request fields, including the paging values, are encrypted with the Cipher2
 * from the cache data source and posted through the remote data source. On success, every field of
 * each item is decrypted and the list is mapped to the domain model. Maintenance, session timeout
 * and access-key outcomes clear the cache before ForceLogout, while errors and token refresh pass
 * through.
 */
package home.repository

import app.cipher.Cipher2
import data.outlet.OutletRepositoryImpl
import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.post.TransactionListRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.TransactionListResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapTransactionListToDomain
import com.nornetia.qram.core.domain.model.post.TransactionListRequest
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionListCoroutine(
    private val deps: AuthRepository,
    private val request: TransactionListRequest
) {
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>) {
        // This throws ClassCastException unless both the cache data source and its provider have
        // the cast types; the same cipher then encrypts each field below.
        val rsa = (deps.cacheDataSource as OutletRepositoryImpl).rsaHelperProvider as Cipher2

        // Arguments are named, so their order here does not matter; each field, page and pageSize
        // included, is encrypted on its own.
        val body = TransactionListRequestPost(
            uuid = rsa.encrypt(request.uuid),
            mpan = rsa.encrypt(request.mpan),
            startDatetime = rsa.encrypt(request.startDatetime),
            endDatetime = rsa.encrypt(request.endDatetime),
            search = rsa.encrypt(request.search),
            page = rsa.encrypt(request.page),
            pageSize = rsa.encrypt(request.pageSize),
            xAccessKey = rsa.encrypt(request.xAccessKey),
            signature = rsa.encrypt(request.signature)
        )

        val response =
            (deps.remoteDataSource as HomeRemoteDataSourceImpl).getTransactionList(
                body
            )

        when (response) {
            is HomeDataSource.SourceValue -> {
                // checkNotNull throws IllegalStateException on null data, so this call then emits
                // nothing; an empty list still yields Success. The cipher is fetched again for
                // each item, and the lambda's response shadows the outer one.
                val decrypted = checkNotNull(response.data).map { response ->

                    val rsa = (deps.cacheDataSource as OutletRepositoryImpl).rsaHelperProvider as Cipher2

                    // Arguments are positional: the eleven decrypted values must keep
                    // TransactionListResponse's parameter order. They all come from the same
                    // decrypt call, so a swap would still compile.
                    TransactionListResponse(
                        rsa.decrypt(response.transactionID),
                        rsa.decrypt(response.referenceNumber),
                        rsa.decrypt(response.customerPan),
                        rsa.decrypt(response.issuerName),
                        rsa.decrypt(response.amount),
                        rsa.decrypt(response.amountTotal),
                        rsa.decrypt(response.amountFee),
                        rsa.decrypt(response.discount),
                        rsa.decrypt(response.transactionDateTime),
                        rsa.decrypt(response.status_id),
                        rsa.decrypt(response.status_en),
                    )
                }
                val model = decrypted.mapTransactionListToDomain()
                collector.emit(HomeRepositoryData.Success(model))
            }

            is HomeDataSource.SourceError -> {
                collector.emit(HomeRepositoryData.Error(response.errorMessage))
            }

            is HomeDataSource.RefreshToken -> {
                collector.emit(HomeRepositoryData.RefreshToken)
            }

            is HomeDataSource.SystemMaintenance -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                // The cache is cleared first, so the collector reacts to ForceLogout only after
                // the clear.
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            is HomeDataSource.SessionTimeout -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            // Matched by equality, not by type like the branches above.
            HomeDataSource.ErrorAccessKey -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }
        }
    }
}
