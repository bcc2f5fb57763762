@file:JvmName("HomePresenterFlows")

package app.home.presenter

import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.post.OutletListRequest
import home.repository.AuthRepository
import home.repository.OutletListCoroutine
import home.repository.OutletListErrorHandler
import home.repository.fetchOutletListFlow
import home.repository.outletListErrorCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** get-outlet-list for the home presenter: the repository call, failures as the outlet-list error. */
fun outletListFlow(repository: AuthRepository, request: OutletListRequest): Flow<HomeRepositoryData<*>> =
    flow { OutletListCoroutine(repository, request)(this) }.catch { OutletListErrorHandler(repository)(this, it) }

/** The same request through fetchOutletListFlow, which also stores the outlets, and its catch. */
fun fetchOutletListFlow(repository: AuthRepository, request: OutletListRequest): Flow<HomeRepositoryData<Any>> =
    flow { repository.fetchOutletListFlow(request, this) }.catch { repository.outletListErrorCatch(this, it) }
