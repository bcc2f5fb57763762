/*
 * Submits an OTP together with a new password, every field encrypted by the cache's
 * rsaHelperProvider. It then maps the bodiless remote result onto
 * LoginRepositoryErrorThreeTimeVoidData for the emitter. Success carries no data, so nothing is
 * decrypted or stored. Maintenance clears the cache and forces a logout. The three-time error is
 * kept apart from ordinary errors so the caller can react to it differently.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.OtpRequestPost
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.post.OtpRequest

internal class OtpRequestSuspend(
    private val dependencies: HomeRepository,
    private val request: OtpRequest,
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryErrorThreeTimeVoidData) -> Unit,
    ) {
        val remote = dependencies.remoteDataSource
        val cache = dependencies.cacheDataSource
        val cipher = cache.rsaHelperProvider

        // Both newPassword and newPasswordRetype are sent encrypted; nothing here checks that they
        // match.
        val remoteSource = remote.getOtp(
            otpRequest = OtpRequestPost(
                uuid = cipher.encrypt(request.uuid),
                userName = cipher.encrypt(request.userName),
                otp = cipher.encrypt(request.otp),
                newPassword = cipher.encrypt(request.newPassword),
                newPasswordRetype = cipher.encrypt(request.newPasswordRetype),
                accessKey = cipher.encrypt(request.accessKey),
                signature = cipher.encrypt(request.signature)
            )
        )

        // This result type has no SessionTimeout case, so only maintenance leads to ForceLogout
        // here.
        when (remoteSource) {
            is LoginVoidDataSource.SourceSuccess -> {
                emitter(LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing)
            }
            is LoginVoidDataSource.SourceError -> {
                emitter(
                    LoginRepositoryErrorThreeTimeVoidData.Error(
                        remoteSource.errorMessage
                    )
                )
            }
            is LoginVoidDataSource.SystemMaintenance -> {
                // This is the only branch that touches the cache.
                cache.clearCache()
                emitter(LoginRepositoryErrorThreeTimeVoidData.ForceLogout)
            }
            is LoginVoidDataSource.ErrorLoginThreeTime -> {
                emitter(
                    LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime(
                        remoteSource.errorMessage
                    )
                )
            }
        }
    }
}
