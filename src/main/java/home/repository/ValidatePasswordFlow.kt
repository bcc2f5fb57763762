/*
 * Checks a user's current password with the server and emits one HomeRepositoryVoidData result,
 * with no payload on success. The five request fields, including the old password, are
 * RSA-encrypted before the call. The reply is translated as in transactionSummaryFlow:
 * RefreshToken is forwarded, and the three logout cases clear the cache first.
 */
package home.repository

import kotlinx.coroutines.flow.FlowCollector
import app.home.remote.HomeRemoteDataSourceImpl
import com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ValidatePasswordRequestPost
import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData
import com.nornetia.qram.core.domain.model.post.ValidatePasswordRequest
import data.outlet.OutletRepositoryImpl

internal suspend fun FlowCollector<HomeRepositoryVoidData>.validatePasswordFlow(dependencies: HomeRepositoryInterface, request: ValidatePasswordRequest) {
    // These casts throw ClassCastException if the dependencies hold different implementations.
    val remote = dependencies.remoteDataSource as HomeRemoteDataSourceImpl
    val cache = dependencies.cacheDataSource as OutletRepositoryImpl
    val rsaHelper = cache.rsaHelperProvider
    val requestPost = ValidatePasswordRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.username),
        rsaHelper.encrypt(request.old_password),
        rsaHelper.encrypt(request.accessKey),
        rsaHelper.encrypt(request.signature)
    )

    when(val response = remote.validatePassword(requestPost)){
        is HomeExtraVoidDataSource.SourceSuccess -> {
            emit(HomeRepositoryVoidData.SuccessWithNothing)
        }
        is HomeExtraVoidDataSource.SourceError -> {
            emit(
                HomeRepositoryVoidData.Error(response.errorMessage)
            )
        }
        is HomeExtraVoidDataSource.RefreshToken -> {
            emit(HomeRepositoryVoidData.RefreshToken)
        }
        // This case is matched by equality rather than with is. The cache is cleared before
        // ForceLogout is emitted, as in the next two branches.
        HomeExtraVoidDataSource.ErrorAccessKey -> {
            cache.clearCache()
            emit(HomeRepositoryVoidData.ForceLogout)
        }
        is HomeExtraVoidDataSource.SessionTimeout -> {
            cache.clearCache()
            emit(HomeRepositoryVoidData.ForceLogout)
        }
        is HomeExtraVoidDataSource.SystemMaintenance -> {
            cache.clearCache()
            emit(HomeRepositoryVoidData.ForceLogout)
        }
    }
}
