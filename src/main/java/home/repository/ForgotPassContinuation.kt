/*
 * Asks the server to start a password reset and turns its reply into one value on the flow. The
 * request fields are encrypted with the cached Cipher2, except that an absent resend flag stays
 * absent, and the encrypted post goes to the login remote source. The result handling matches the
 * forgot-ID OTP call: success, error and three-strike results pass through, and maintenance clears
 * the cache before forcing a logout.
 */
package home.repository

import app.home.remote.LoginRemoteSource
import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ForgotPassRequestPost
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.post.ForgotPassRequest
import app.cipher.Cipher2
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeRepository.forgotPass(
    forgotPassRequest: ForgotPassRequest,
    flow: FlowCollector<LoginRepositoryErrorThreeTimeVoidData>
) {
    val request = forgotPassRequest
    val rsaHelper = this.cacheDataSource.rsaHelperProvider as Cipher2

    val requestPost = ForgotPassRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.username),
        rsaHelper.encrypt(request.clientRand),
        rsaHelper.encrypt(request.serverRand),
        rsaHelper.encrypt(request.captchaCode),
        request.isResend?.let {
            rsaHelper.encrypt(
                it
            )
        },
        rsaHelper.encrypt(request.accessKey),
        rsaHelper.encrypt(request.signature)
    )
    val remoteSource = this.remoteDataSource as LoginRemoteSource
    val forgotPassDataSource = remoteSource.getForgotPass(requestPost)
    when (forgotPassDataSource) {
        is LoginVoidDataSource.SourceSuccess -> {
            flow.emit(LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing)
        }
        is LoginVoidDataSource.SourceError -> {
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.Error(
                    forgotPassDataSource.errorMessage
                )
            )
        }
        is LoginVoidDataSource.SystemMaintenance -> {
            // Clearing happens before ForceLogout is emitted, so collectors see the cleared state
            // when they act on it.
            this.cacheDataSource.clearCache()
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.ForceLogout
            )
        }
        is LoginVoidDataSource.ErrorLoginThreeTime -> {
            flow.emit(
                LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime(
                    forgotPassDataSource.errorMessage
                )
            )
        }
    }

}
