package app.newpass

import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.core.domain.model.ForgotPassHelper
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag

/**
 * The kind value selects the work: 0 submits an access request, and any other value submits the
 * new password.
 */
class NewPasswordCoroutine(
    private val fragment: NewPassFirstStepFrag,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val frag = fragment
                val vm = frag.viewModel
                val request = vm.loginUseCase.buildAccessRequest()

                g1_2(
                    createLoadingFlow(vm, null, 1),
                    vm.loginUseCase.accessFlow(request)
                ).collect(
                    ObjectCollectorForm(vm)
                )
            }

            else -> {
                val frag = fragment
                val viewModel = frag.viewModel
                // navArgs.value must be a ForgotPassHelper, or the cast throws ClassCastException.
                val mail = (frag.navArgs.value as ForgotPassHelper).userEmail
                val otp = (frag.navArgs.value as ForgotPassHelper).userOtp
                // Both pending fields must be set before this branch runs, because a null throws
                // before any request is built.
                val firstPass = frag.pendingPassword!!
                val secPass = frag.pendingConfirmation!!

                g1_2(
                    createLoadingFlow(viewModel, null, 0),
                        viewModel.loginUseCase.newPasswordFlow(
                            viewModel.loginUseCase.buildNewPasswordRequest(mail, otp, firstPass, secPass)
                        )
                ).collect(
                    NumberCollectorForm(viewModel)
                )
            }
        }
    }
}
