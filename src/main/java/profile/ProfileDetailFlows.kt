@file:JvmName("ProfileDetailFlows")

package profile

import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest
import home.repository.AuthRepository
import home.repository.OutletDetailNoCacheErrorCollector
import home.repository.OutletDetailNoCacheFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The profile detail's outlet-detail flow: fetched without touching the stored outlet detail, any
 * exception turned into the default error message.
 */
fun outletDetailNoCacheFlow(repository: AuthRepository, request: OutletDetailRequest): Flow<HomeRepositoryData<*>> =
    flow { OutletDetailNoCacheFlow(repository, request)(this) }.catch { OutletDetailNoCacheErrorCollector(repository)(this, it) }

/** Loads the outlet detail (loadOutletDetail, suspending until its flow completes). */
suspend fun ProfileDetailPresenter.load() {
    loadOutletDetail()
}
