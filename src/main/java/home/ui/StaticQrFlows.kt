@file:JvmName("StaticQrFlows")

package home.ui

import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.post.QrRequest
import home.repository.AuthRepository
import home.repository.fetchQrFlowVariant
import home.repository.qrErrorCatchVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/*
 * The static QR page's QR request as a flow: the repository's fetch step in flow { }, and its
 * error step in catch { }, both bound to the same repository.
 */

fun fetchQr(repository: AuthRepository, request: QrRequest): Flow<HomeRepositoryData<Any>> =
    flow { repository.fetchQrFlowVariant(request, this) }

fun catchQrError(repository: AuthRepository, qrFlow: Flow<HomeRepositoryData<Any>>): Flow<HomeRepositoryData<Any>> =
    qrFlow.catch { repository.qrErrorCatchVariant(this, it) }
