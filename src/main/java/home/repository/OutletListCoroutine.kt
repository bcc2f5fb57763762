/*
 * Loads the outlet list and turns the result into one HomeRepositoryData emission on the
 * collector. The cache data source encrypts the whole request, and the remote data source fetches
 * the list. On success, the cache data source decrypts each item before the list is mapped to the
 * domain model. Maintenance, session timeout and access-key outcomes clear the cache before
 * ForceLogout, and other outcomes pass through.
 */
package home.repository

import data.outlet.OutletRepositoryImpl
import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapOutletListToDomain
import com.nornetia.qram.core.domain.model.post.OutletListRequest
import kotlinx.coroutines.flow.FlowCollector

internal class OutletListCoroutine(
    private val deps: AuthRepository,
    private val request: OutletListRequest
) {
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>) {
        val encryptedRequestEnc =
            (deps.cacheDataSource as OutletRepositoryImpl).encryptOutletListRequest(
                request
            )

        val response =
            (deps.remoteDataSource as HomeRemoteDataSourceImpl).getOutletList(
                encryptedRequestEnc
            )

        when (response) {
            is HomeDataSource.SourceValue -> {
                // Unlike NotificationCoroutine, null data here makes checkNotNull throw
                // IllegalStateException, so nothing is emitted; an empty list still yields
                // Success.
                val decrypted = checkNotNull(response.data).map { response ->
                    (deps.cacheDataSource as OutletRepositoryImpl).decryptOutletList(
                        response
                    )
                }
                val model = decrypted.mapOutletListToDomain()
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
                // This is emitted only after clearCache returns, so logout handling follows the
                // clear.
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            is HomeDataSource.SessionTimeout -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            // This is an equality match, unlike the type checks above.
            HomeDataSource.ErrorAccessKey -> {
                (deps.cacheDataSource as OutletRepositoryImpl).clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }
        }
    }
}
