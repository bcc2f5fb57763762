package app.forgotpass.captcha

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The start action of the forgot-password captcha flows (onStart): runs the matching
 * LoadCaptchaCoroutine variant, which hides the loading dialog.
 */
class FlowStartAction(
    private val viewModel: ForgotPassCaptchaViewModel,
    private val completion: Continuation<*>?,
    private val variant: Int
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            LoadCaptchaCoroutine(viewModel, completion as kotlin.coroutines.Continuation?, variant).invoke(collector, it)
        }
    }
}
