package feature.otp

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The start action of the OTP screen's flows (onStart): runs the matching OtpLoadingCoroutine
 * variant, which shows the loading dialog.
 */
internal fun createLoadingFlow(
    viewModel: Flags,
    completion: Continuation<*>?,
    variant: Int
): suspend FlowCollector<Any?>.() -> Unit = {
    val collector = this
    suspendCoroutineUninterceptedOrReturn<Any?> {
        OtpLoadingCoroutine(viewModel, completion as Continuation<Any?>?, variant).invoke(collector, it)
    }
}
