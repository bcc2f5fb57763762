/*
 * Handles any throwable from a refresh attempt exactly like a rejected refresh: it clears the
 * cache and emits ForceLogout, whatever the throwable's type.
 */
package home.repository

import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import data.outlet.OutletRepositoryImpl as HomeCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun refreshAuthorizationErrorHandler(
    repo: AuthRepository,
    collector: FlowCollector<HomeRepositoryRefreshTokenData>,
    throwable: Throwable,
) {
    (repo.cacheDataSource as HomeCacheDataSource).clearCache()
    collector.emit(HomeRepositoryRefreshTokenData.ForceLogout)
}
