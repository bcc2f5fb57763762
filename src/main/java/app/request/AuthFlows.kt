/*
 * Builds the login area's request flows; JvmName makes Java callers see them as static methods of
 * AuthFlows. Each returned flow is cold: nothing is sent until it is collected, and every
 * collection runs its step again. The steps receive the downstream collector, either as the flow's
 * this or as a reference to its emit. The catch block also has the collector as this, so an error
 * step can emit a failure value and the collector gets a result instead of the exception. Nine
 * flows use HomeRepository; logoutFlow alone uses ProfileRepository.
 */
@file:JvmName("AuthFlows")

package app.request

import com.nornetia.qram.core.domain.model.LoginRepositoryCompleteVoidData
import com.nornetia.qram.core.domain.model.LoginRepositoryData
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData
import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData
import com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData
import com.nornetia.qram.core.domain.model.post.LogoutRequest
import com.nornetia.qram.core.domain.model.post.AccessRequest
import com.nornetia.qram.core.domain.model.post.AuthorizationRequest
import com.nornetia.qram.core.domain.model.post.CaptchaRequest
import com.nornetia.qram.core.domain.model.post.ForgotIdRequest
import com.nornetia.qram.core.domain.model.post.ForgotIdOtpRequest
import com.nornetia.qram.core.domain.model.post.ForgotPassRequest
import com.nornetia.qram.core.domain.model.post.LoginRequest
import com.nornetia.qram.core.domain.model.post.OtpRequest
import com.nornetia.qram.core.domain.model.post.ValidateOtpRequest
import home.repository.AccessRequestSuspend
import home.repository.AuthorizationErrorHandler
import home.repository.AuthorizationRequestSuspend
import home.repository.HomeRepository
import home.repository.OtpErrorHandler
import home.repository.ProfileLogoutContinuation
import home.repository.ProfileRepository
import home.repository.ProfileVoidErrorContinuation
import home.repository.OtpRequestSuspend
import home.repository.ValidateOtpErrorHandler
import home.repository.ValidateOtpRequestSuspend
import home.repository.captchaCatch
import home.repository.captchaFlow
import home.repository.forgotIdFlow
import home.repository.forgotIdOtp
import home.repository.forgotIdOtpError
import home.repository.forgotPass
import home.repository.login
import home.repository.loginCompleteError
import home.repository.loginErrorThreeTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/*
 * The login use case's flows: each runs one repository request step in flow { } and turns any
 * exception into that step's error result with catch { }.
 */

fun captchaFlow(repository: HomeRepository, request: CaptchaRequest): Flow<LoginRepositoryData<*>> =
    flow { captchaFlow(repository, request) }.catch { captchaCatch(repository, it) }

/**
 * Failures here go through forgotIdOtpError, the same error step as forgotIdOtpFlow, so both
 * forgot-user-id flows report errors through one LoginRepositoryErrorThreeTimeVoidData path.
 */
fun forgotIdFlow(repository: HomeRepository, request: ForgotIdRequest): Flow<LoginRepositoryErrorThreeTimeVoidData> =
    flow { forgotIdFlow(repository, request) }.catch { repository.forgotIdOtpError(this, it) }

/** forgot-user-id-2: the OTP step of forgot user ID (step four). */
fun forgotIdOtpFlow(repository: HomeRepository, request: ForgotIdOtpRequest): Flow<LoginRepositoryErrorThreeTimeVoidData> =
    flow { repository.forgotIdOtp(request, this) }.catch { repository.forgotIdOtpError(this, it) }

/**
 * forgotPassFlow and validateOtpFlow share loginErrorThreeTime for errors, so changing that step
 * changes the failure value of both.
 */
fun forgotPassFlow(repository: HomeRepository, request: ForgotPassRequest): Flow<LoginRepositoryErrorThreeTimeVoidData> =
    flow { repository.forgotPass(request, this) }.catch { repository.loginErrorThreeTime(this, it) }

/** forgot-password-1-5: checks the OTP of the forgot-password screen. */
fun validateOtpFlow(repository: HomeRepository, request: ValidateOtpRequest): Flow<LoginRepositoryErrorThreeTimeVoidData> =
    flow { ValidateOtpRequestSuspend(repository, request)(::emit) }.catch { repository.loginErrorThreeTime(this, it) }

/**
 * The step object is built fresh for each collection and called with ::emit, a reference to the
 * collector's emit. On failure, a new OtpErrorHandler gets that same emit along with the
 * throwable.
 */
fun otpFlow(repository: HomeRepository, request: OtpRequest): Flow<LoginRepositoryErrorThreeTimeVoidData> =
    flow { OtpRequestSuspend(repository, request)(::emit) }.catch { OtpErrorHandler(repository)(::emit, it) }

/**
 * accessFlow and authorizationFlow both yield LoginRepositoryVoidData but pair with different
 * error handlers: AuthorizationErrorHandler here and ValidateOtpErrorHandler there. Keep each
 * pairing when moving code between them.
 */
fun accessFlow(repository: HomeRepository, request: AccessRequest): Flow<LoginRepositoryVoidData> =
    flow { AccessRequestSuspend(repository, request)(::emit) }.catch { AuthorizationErrorHandler(repository)(::emit, it) }

/** login step of the login button (LoginRequestTask case 3). */
fun loginFlow(repository: HomeRepository, request: LoginRequest): Flow<LoginRepositoryCompleteVoidData> =
    flow { repository.login(request, this) }.catch { repository.loginCompleteError(this, it) }

/** get-authorization step after a successful login (LoginRequestTask case 4). */
fun authorizationFlow(repository: HomeRepository, request: AuthorizationRequest): Flow<LoginRepositoryVoidData> =
    flow { AuthorizationRequestSuspend(repository, request)(::emit) }.catch { ValidateOtpErrorHandler(repository)(::emit, it) }

/** logout (LogoutRequestFactory.logoutFlow). */
fun logoutFlow(repository: ProfileRepository, request: LogoutRequest): Flow<ProfileRepositoryVoidData> =
    flow { ProfileLogoutContinuation(repository, request, this) }.catch { ProfileVoidErrorContinuation(repository, this, it) }
