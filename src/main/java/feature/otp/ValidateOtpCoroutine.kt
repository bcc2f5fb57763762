/*
 * Runs one of two OTP-screen flows on the fragment's view model, picked by kind. Kind 0 sends a
 * forgot-password request for the passed e-mail and hands the results to a collector that is given
 * that e-mail. Any other kind builds a signed validation request from the entered OTP, the cached
 * access token and the device client id. Each path starts the loading flow through onStart before
 * collecting.
 */
package feature.otp

import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.core.domain.model.post.ValidateOtpRequest
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment
import home.repository.LoginVoidErrorContinuation
import home.repository.ValidateOtpRequestSuspend
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import feature.otp.OtpLoginResultCollector as ValidateOtpSuspendAction
import feature.otp.OtpForgotPassResultCollector as MapAdapterSubmitListAction

class ValidateOtpCoroutine(
    private val fragment: CustomOtpFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val frag = fragment
                val vm = frag.getViewModel()
                val email = frag.viewModelDelegate.value.passedEmail
                // Only the e-mail varies here; the other two arguments are fixed literals, so
                // every kind-0 call sends the same values for them.
                val request = vm.loginUseCase.buildForgotPassRequest(email, "bebas", "1")

                vm.loginUseCase.forgotPassFlow(request).onStart(
                    createLoadingFlow(vm, null, 0)
                ).collect(
                    ValidateOtpSuspendAction(vm, email)
                )
            }

            else -> {
                val frag = fragment
                val viewModel = frag.getViewModel()
                val otp = frag.otpCode
                val passedEmail = frag.viewModelDelegate.value.passedEmail

                val repository = viewModel.loginUseCase.loginRepository

                // The token and client id are read from the cache data source at call time, so the
                // request carries whatever is cached when this branch runs.
                val accessToken = repository.cacheDataSource.getAccessToken()
                val clientId = repository.cacheDataSource.deviceHelperProvider.clientId

                // The signature covers the endpoint path, client id, e-mail, OTP and access token
                val request = ValidateOtpRequest(
                    uuid = clientId,
                    userName = passedEmail,
                    otp = otp,
                    accessKey = accessToken,
                    signature = repository.cacheDataSource.ftaesProvider.hash("/v2/forgot-password-1-5:${repository.cacheDataSource.deviceHelperProvider.clientId}:${passedEmail}:${otp}:${accessToken}")
                )

                val flow = viewModel.loginUseCase.validateOtpFlow(request)

                // collect suspends this invoke until the flow completes, so the caller resumes
                // only after the results have been handled.
                flow.onStart(
                    createLoadingFlow(viewModel, null, 1)
                ).collect(
                    MapAdapterSubmitListAction(viewModel)
                )
            }
        }
    }
}
