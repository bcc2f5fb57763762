/*
 * Runs one outlet-detail request per call: the request is encrypted by the cache data source and
 * sent through the remote source, and the outcome becomes exactly one HomeRepositoryData emission.
 * Only a successful result is decrypted, saved to preferences as JSON and emitted. Access-key,
 * session-timeout and maintenance outcomes call clearCache before forcing logout.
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

// Fetches the outlet detail, stores the response in preferences and emits it mapped to the domain model
internal class OutletDetailFlow(
    private val deps: AuthRepository,
    private val request: OutletDetailRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<HomeRepositoryData<*>>) {
        // Both casts throw ClassCastException if the dependencies are other implementations; the
        // cast cache source acts as encryptor, decryptor and preference store for this call.
        val mapper = deps.cacheDataSource as OutletRepositoryImpl
        val dataResult = (deps.remoteDataSource as HomeRemoteDataSourceImpl)
            .getOutletDetail(
                request = mapper.encryptOutletDetailRequest(request)
            )
        when (dataResult) {
            HomeDataSource.ErrorAccessKey -> {
                // clearCache is called before ForceLogout is emitted, so it has already been
                // invoked when the collector handles the logout.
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
                val result = dataResult.data as OutletDetailResponse
                val resultDecrypted = mapper.decryptOutletDetail(result)
                // The decrypted response, not the raw one, is written as JSON under a fixed key
                // before the emit, so that key holds the same data the collector receives.
                mapper.preferenceHelper.setString(
                    "detail outlet key",
                    mapper.gson.toJson(resultDecrypted)
                )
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
