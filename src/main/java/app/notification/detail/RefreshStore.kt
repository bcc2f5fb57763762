package app.notification.detail

import app.request.HomeRequestBuilder
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.post.RefreshAuthorizationRequest
import kotlinx.coroutines.flow.Flow

/**
 * The session store the detail screen renews its token from: the default key is the signed
 * refresh-authorization request, and observing it runs refresh-authorization.
 */
class RefreshStore(private val homeUseCase: HomeRequestBuilder) {
    fun defaultKey(): RefreshAuthorizationRequest = homeUseCase.buildRefreshAuthorizationRequest()

    fun currentKey(): RefreshAuthorizationRequest = defaultKey()

    @Suppress("UNCHECKED_CAST")
    fun observe(key: RefreshAuthorizationRequest): Flow<HomeRepositoryRefreshTokenData> =
        homeUseCase.refreshAuthorizationFlow(key) as Flow<HomeRepositoryRefreshTokenData>
}
