/*
 * Sends a forgot-ID OTP check to the server and turns its answer into one value on the flow. Every
 * field of the request is encrypted with the cached Cipher2 before the post is built, then the
 * login remote source is called once. Each of the four result types maps to one emission; only the
 * maintenance result also touches local state, clearing the cache before the logout signal.
 */
package home.repository

import app.home.remote.LoginRemoteSource
import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdOtpRequestPost
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.post.ForgotIdOtpRequest
import app.cipher.Cipher2
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeRepository.forgotIdOtp(
    forgotIdOtpRequest: ForgotIdOtpRequest,
    flow: FlowCollector<LoginRepositoryErrorThreeTimeVoidData>
) {

    val request = forgotIdOtpRequest

    val remoteSource = this.remoteDataSource as LoginRemoteSource
    val rsaHelper = this.cacheDataSource.rsaHelperProvider as Cipher2

    // The argument order must match the post constructor's parameter order, since it takes these
    // values by position.
    val forgotIdOtpRequestPost = ForgotIdOtpRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.phoneNumber),
        rsaHelper.encrypt(request.email),
        rsaHelper.encrypt(request.otp),
        rsaHelper.encrypt(request.accessKey),
        rsaHelper.encrypt(request.signature)
    )

    val forgotIdOtpDataSource = remoteSource.getForgotIdOtp(forgotIdOtpRequestPost)

    // Error and three-strike results keep the server's message; success carries nothing.
    when (forgotIdOtpDataSource) {
        is LoginVoidDataSource.SourceSuccess -> {
            flow.emit(LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing)
        }
        is LoginVoidDataSource.SourceError -> {
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.Error(
                    forgotIdOtpDataSource.errorMessage
                )
            )
        }
        is LoginVoidDataSource.SystemMaintenance -> {
            // Clearing first means a collector that reacts to ForceLogout already finds the cache
            // cleared.
            this.cacheDataSource.clearCache()
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.ForceLogout
            )
        }
        is LoginVoidDataSource.ErrorLoginThreeTime -> {
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime(
                    forgotIdOtpDataSource.errorMessage
                )
            )
        }
    }

}
