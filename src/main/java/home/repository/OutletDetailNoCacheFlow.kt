/*
 * Performs the same outlet-detail request and outcome handling as OutletDetailFlow, but a
 * successful response is only decrypted and emitted, never written to preferences. Each call makes
 * one remote request and emits exactly one HomeRepositoryData value. Access-key, session-timeout
 * and maintenance outcomes still call clearCache before emitting ForceLogout.
 */
package home.repository

import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest
import data.outlet.OutletRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

// Fetches the outlet detail and emits it mapped to the domain model without storing it
internal class OutletDetailNoCacheFlow(
    private val deps: AuthRepository,
    private val request: OutletDetailRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>) {
        // The cache data source is still needed here for request encryption, response decryption
        // and clearCache; a different implementation makes this cast throw.
        val mapper = deps.cacheDataSource as OutletRepositoryImpl
        val dataResult = (deps.remoteDataSource as HomeRemoteDataSourceImpl)
            .getOutletDetail(
                request = mapper.encryptOutletDetailRequest(request)
            )
        when (dataResult) {
            // Matched by equality rather than a type check, so it fits only that single instance.
            HomeDataSource.ErrorAccessKey -> {
                mapper.clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            is HomeDataSource.RefreshToken -> collector.emit(HomeRepositoryData.RefreshToken)
            is HomeDataSource.SessionTimeout -> {
                mapper.clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }

            is HomeDataSource.SourceError -> collector.emit(
                HomeRepositoryData.Error(
                    dataResult.errorMessage
                )
            )

            is HomeDataSource.SourceValue -> {
                // Throws ClassCastException if the source returned another payload type for this
                // call.
                val result = dataResult.data as OutletDetailResponse
                val resultDecrypted = mapper.decryptOutletDetail(result)
                collector.emit(
                    HomeRepositoryData.Success(
                        data = resultDecrypted.mapSingleItemToDomain()
                    )
                )
            }

            is HomeDataSource.SystemMaintenance -> {
                mapper.clearCache()
                collector.emit(HomeRepositoryData.ForceLogout)
            }
        }
    }
}
