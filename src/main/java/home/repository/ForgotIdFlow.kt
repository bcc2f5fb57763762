/*
 * Sends a forgot-ID request and reports the outcome as one LoginRepositoryErrorThreeTimeVoidData
 * emission. Every request field is RSA-encrypted with the cache's helper, and the remote source's
 * reply is then translated case by case. Success carries no payload.
 */
package home.repository

import kotlinx.coroutines.flow.FlowCollector
import app.home.remote.LoginRemoteSource
import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdRequestPost
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.post.ForgotIdRequest

internal suspend fun FlowCollector<LoginRepositoryErrorThreeTimeVoidData>.
forgotIdFlow(dependencies: LoginRepository, request: ForgotIdRequest) {
    val remote = dependencies.remoteDataSource as LoginRemoteSource
    val cache = dependencies.cacheDataSource
    val rsaHelper = cache.rsaHelperProvider

    // isResend is optional: when it is null it is sent as null rather than encrypted, while the
    // other eight fields are always encrypted.
    val requestPost = ForgotIdRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.emailAddress),
        rsaHelper.encrypt(request.phone_number),
        rsaHelper.encrypt(request.clientRand),
        rsaHelper.encrypt(request.serverRand),
        rsaHelper.encrypt(request.captchaCode),
        request.isResend?.let { rsaHelper.encrypt(it) },
        rsaHelper.encrypt(request.accessKey),
        rsaHelper.encrypt(request.signature)
    )

    when(val response = remote.getForgotId(requestPost)){
        is LoginVoidDataSource.SourceSuccess -> {
            emit(LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing)
        }
        is LoginVoidDataSource.SourceError -> {
            emit(
                LoginRepositoryErrorThreeTimeVoidData.Error(response.errorMessage)
            )
        }
        is LoginVoidDataSource.ErrorLoginThreeTime -> {
            emit(
                LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime(response.errorMessage)
            )
        }
        is LoginVoidDataSource.SystemMaintenance -> {
            // Maintenance maps to ForceLogout here without clearing any cache.
            emit(LoginRepositoryErrorThreeTimeVoidData.ForceLogout)
        }
    }
}
