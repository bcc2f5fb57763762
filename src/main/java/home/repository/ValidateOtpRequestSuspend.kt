/*
 * Checks an OTP against the server, with uuid, user name, OTP, access key and signature each
 * encrypted by the cache's rsaHelperProvider. The remote result becomes a
 * LoginRepositoryErrorThreeTimeVoidData for the emitter. Success carries no data. Maintenance
 * clears the cache before forcing a logout. A repeated-failure result is forwarded separately from
 * plain errors.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.ValidateOtpRequestPost
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.post.ValidateOtpRequest

internal class ValidateOtpRequestSuspend(
    private val dependencies: HomeRepository,
    private val request: ValidateOtpRequest,
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryErrorThreeTimeVoidData) -> Unit,
    ) {
        val remote = dependencies.remoteDataSource
        val cache = dependencies.cacheDataSource
        val cipher = cache.rsaHelperProvider

        // Unlike OtpRequestSuspend, no new password is sent; only the OTP is checked.
        val remoteSource = remote.validateOtp(
            validateOtpRequest = ValidateOtpRequestPost(
                uuid = cipher.encrypt(request.uuid),
                userName = cipher.encrypt(request.userName),
                otp = cipher.encrypt(request.otp),
                accessKey = cipher.encrypt(request.accessKey),
                signature = cipher.encrypt(request.signature)
            )
        )

        // The branches match OtpRequestSuspend one for one, so a change to one flow likely belongs
        // in both.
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
                // ForceLogout follows the cache clear, so collectors see an emptied cache.
                cache.clearCache()
                emitter(LoginRepositoryErrorThreeTimeVoidData.ForceLogout)
            }
            is LoginVoidDataSource.ErrorLoginThreeTime -> {
                // The cache is not cleared here; the caller decides what a three-time failure
                // means.
                emitter(
                    LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime(
                        remoteSource.errorMessage
                    )
                )
            }
        }
    }
}
