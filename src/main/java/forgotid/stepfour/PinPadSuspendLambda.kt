package forgotid.stepfour

import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * The step-four requests the pin pad starts: kind 0 sends forgot-user-id again (resend, captcha
 * "bebas", is_resend "1") and restarts the countdown on success; kind 1 sends the entered OTP (forgot-user-id-2).
 * The loading indicator shows from the start of each request until its result is handled.
 */
class PinPadSuspendLambda(
    private val fragment: ForgotIdFragmentStepFour,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val viewModel = fragment.getForgotIdViewModel()
        val args = fragment.getUserViewModel()
        val loginUseCase = viewModel.loginUseCase
        when (kind) {
            0 -> {
                val request = loginUseCase.buildForgotIdRequest(args.userEmail, args.userPhoneNumber, "bebas", "1")
                (loginUseCase.forgotIdFlow(request) as Flow<Any?>)
                    .onStart(ForgotIdLoadingSuspendLambda(viewModel, null, 0) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(ForgotIdTimerLoginHandler(viewModel) as FlowCollector<Any?>)
            }
            else -> {
                val request = loginUseCase.buildForgotIdOtpRequest(args.userPhoneNumber, args.userEmail, fragment.lastInput)
                (loginUseCase.forgotIdOtpFlow(request) as Flow<Any?>)
                    .onStart(ForgotIdLoadingSuspendLambda(viewModel, null, 1) as suspend FlowCollector<Any?>.() -> Unit)
                    .collect(ForgotIdLoginResultHandler(viewModel) as FlowCollector<Any?>)
            }
        }
    }

}
