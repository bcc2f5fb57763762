/*
 * Runs one of two login-use-case flows for the new-password screen, chosen by kind. Kind 0 builds
 * an access request and collects the access flow. Any other value sends the e-mail and OTP from
 * the navigation arguments, with the two pending passwords, to the OTP flow. In both branches
 * onStart runs the loading flow before the first upstream emission, and a collector bound to the
 * same view model receives the results.
 */
package app.newpass

import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import com.nornetia.qram.core.domain.model.ForgotPassHelper
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag

class NewPasswordCoroutine(
    private val fragment: NewPassFirstStepFrag,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val frag = fragment
                val vm = frag.getViewModel()
                val request = vm.loginUseCase.buildAccessRequest()

                vm.loginUseCase.accessFlow(request).onStart(
                    createLoadingFlow(vm, null, 1)
                ).collect(
                    LoginVoidCollector(vm)
                )
            }

            else -> {
                val frag = fragment
                val viewModel = frag.getViewModel()
                val mail = (frag.navArgs.value as ForgotPassHelper).userEmail
                val otp = (frag.navArgs.value as ForgotPassHelper).userOtp
                // Both pending fields must be set before this branch runs, or the !! throws a
                // NullPointerException.
                val firstPass = frag.pendingPassword!!
                val secPass = frag.pendingConfirmation!!

                viewModel.loginUseCase.otpFlow(
                            viewModel.loginUseCase.buildOtpRequest(mail, otp, firstPass, secPass)
                ).onStart(
                    createLoadingFlow(viewModel, null, 0)
                ).collect(
                    LoginThreeTimeErrorCollector(viewModel)
                )
            }
        }
    }
}
