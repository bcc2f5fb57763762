package app.newpass

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The start action of the new-password flows (onStart): runs the matching NewPassSuspendAction
 * variant, which shows the loading dialog.
 */
internal fun createLoadingFlow(
    viewModel: NewPassFirstStepPresenter,
    completion: Continuation<*>?,
    variant: Int
): suspend FlowCollector<Any?>.() -> Unit = {
    val collector = this
    suspendCoroutineUninterceptedOrReturn<Any?> {
        NewPassSuspendAction(viewModel, completion as Continuation<Any?>?, variant).invoke(collector, it)
    }
}
