package app.login.observers

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The start action of the login steps' flows (onStart), as LoginResetCoroutine is for the view
 * model's own flows: every step hides the loading view before its request goes out.
 */
class LoginFlowAction(
    private val viewModel: LoginViewModel,
    private val completion: Continuation<*>?,
    private val step: Int
) : suspend (FlowCollector<Nothing>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        viewModel.view.setLoadingHidden(false)
    }
}
