package app.forgotid

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The start action of the step-three flows (onStart): runs the matching LoadCaptchaContinuation
 * variant, which hides the loading dialog.
 */
class FlowStartAction(
    private val viewModel: ForgotIdStepThreeViewModel,
    private val completion: Continuation<*>?,
    private val variant: Int
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            LoadCaptchaContinuation(viewModel, completion, variant).invoke(collector, it)
        }
    }
}
