/*
 * Runs one of several captcha-screen actions, chosen by caseIndex, when invoked as a suspend
 * function. Case 2 builds an access request from the view model's loginUseCase and collects the
 * resulting flow. Cases 0, 1, 3 and 4 all reload the captcha. Any other index submits a
 * forgot-password request built from the user id passed through sharedViewModel and the entered
 * captcha text.
 */
package app.forgotpass.captcha

import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment

class ForgotPassCaptchaLoader(
    private val fragment: ForgotPassCaptchaFragment,
    private val completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            2 -> {
                val viewModel = fragment.viewModel
                val repository = viewModel.loginUseCase
                val flow = repository.accessFlow(repository.buildAccessRequest())
                // FlowStartAction runs when collection begins, before the first emission, and gets
                // 1 here but 0 in the forgot-password branch.
                flow.onStart(FlowStartAction(viewModel, null, 1)).collect(VoidResultCollector(viewModel))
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
                val userId = fragment.sharedViewModel.getPassedForgotUserId()
                // The captcha text must be set before this branch runs. A null value throws
                // NullPointerException here, before any request is built or sent.
                val captchaText = fragment.captchaText!!
                val repository = viewModel.loginUseCase
                val flow = repository.forgotPassFlow(
                    repository.buildForgotPassRequest(userId, captchaText, null)
                )
                flow.onStart(FlowStartAction(viewModel, null, 0)).collect(ErrorThreeTimeCollector(viewModel, userId))
            }
        }
    }
}
