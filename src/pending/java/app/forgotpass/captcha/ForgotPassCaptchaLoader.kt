package app.forgotpass.captcha

import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment

class ForgotPassCaptchaLoader(
    private val caseIndex: Int,
    private val fragment: ForgotPassCaptchaFragment
) {
    /**
     * Indices 0, 1, 3 and 4 all just reload the captcha, 2 runs the access check, and any other
     * value submits the forgot-password request.
     */
    suspend fun load() {
        when (caseIndex) {
            2 -> {
                val viewModel = fragment.viewModel
                val repository = viewModel.repository
                val flow = repository.accessCheckFlow(repository.accessCheckRequest())
                g1_2(FlowStartAction(viewModel, null, 1), flow).r(AccessCheckCollector(viewModel))
            }

            3 -> {
                fragment.viewModel.loadCaptcha()
            }

            1 -> {
                fragment.viewModel.loadCaptcha()
            }

            0 -> {
                fragment.viewModel.loadCaptcha()
            }

            4 -> {
                fragment.viewModel.loadCaptcha()
            }

            else -> {
                val viewModel = fragment.viewModel
                val userId = fragment.sharedViewModel.value.getPassedForgotUserId()
                // The default branch requires a captcha text; `!!` throws NullPointerException if
                // none has been entered.
                val captchaText = fragment.captchaText!!
                val repository = viewModel.repository
                val flow = repository.forgotPasswordFlow(
                    repository.forgotPasswordRequest(userId, captchaText, null)
                )
                // The collector gets the same userId that went into the request.
                g1_2(FlowStartAction(viewModel, null, 0), flow).r(ForgotPasswordCollector(viewModel, userId))
            }
        }
    }
}
