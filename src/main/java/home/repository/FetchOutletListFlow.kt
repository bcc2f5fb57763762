/*
 * Fetches the outlet list for a request and reports the outcome to a flow collector as one
 * HomeRepositoryData value. The cache data source encrypts the request, the remote data source
 * sends it, and the cache source decrypts each returned outlet. A usable first outlet is written
 * to preferences before Success is sent, so those keys already hold it when the collector gets the
 * result. Maintenance, session timeout and access-key errors clear the cache and force a logout.
 */
package home.repository

import app.home.remote.HomeRemoteDataSourceImpl
import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.model.HomeDataSource
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.mapOutletListToDomain
import com.nornetia.qram.core.domain.model.post.OutletListRequest
import data.outlet.OutletRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun AuthRepository.fetchOutletListFlow(
    outletListRequest: OutletListRequest,
    collector: FlowCollector<HomeRepositoryData<Any>>
) {
    // Both casts throw ClassCastException unless the repository holds these concrete
    // implementations.
    val outletListRequestCache = (cacheDataSource as OutletRepositoryImpl).encryptOutletListRequest(outletListRequest)
    when (val response = (remoteDataSource as HomeRemoteDataSourceImpl).getOutletList(outletListRequestCache)) {
        is HomeDataSource.SourceValue -> {
            var outletMpan: String? = ""
            (response.data as Iterable<OutletListResponse>).let { outletList ->
                val encryptedOutletList = mutableListOf<OutletListResponse>()
                // Outlets are decrypted in server order, so index 0 still matches the first item
                // the server sent.
                outletList.forEach {
                    encryptedOutletList.add(
                        cacheDataSource.decryptOutletList(it)
                    )
                }
                if (encryptedOutletList.isEmpty()) {
                    collector.emit(HomeRepositoryData.Error("Failed to get merchant data"))
                } else {
                    outletMpan = encryptedOutletList.first().mpan
                    // Only the first outlet is checked: if its mpan is null or empty the result is
                    // Error and nothing is stored, even when later outlets have one.
                    if (outletMpan.isNullOrEmpty()) {
                        collector.emit(HomeRepositoryData.Error("Failed to get merchant data"))
                    } else {
                        (cacheDataSource as OutletRepositoryImpl).preferenceHelper.setString(
                            "outlet data", (cacheDataSource.gson.toJson(encryptedOutletList[0]))
                        )
                        (cacheDataSource as OutletRepositoryImpl).preferenceHelper
                            .setString("mid status data", encryptedOutletList[0].status)
                        (cacheDataSource as OutletRepositoryImpl).preferenceHelper.setString(
                            "outlet list data profile",
                            cacheDataSource.gson.toJson(
                                encryptedOutletList,
                                object : TypeToken<List<OutletListResponse>>() {}.type
                            )
                        )
                        // The whole list was stored with a TypeToken so Gson keeps the element
                        // type, and Success with the mapped list is sent only after all three
                        // preference writes.
                        collector.emit(HomeRepositoryData.Success(encryptedOutletList.mapOutletListToDomain()))
                    }
                }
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
        // ErrorAccessKey is matched by equality rather than by an is-check on its type.
        HomeDataSource.ErrorAccessKey -> {
            (cacheDataSource as OutletRepositoryImpl).clearCache()
            collector.emit(HomeRepositoryData.ForceLogout)
        }
    }
}
