package app.changepass.fourthstep

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Start action of the done screen's token refresh (onStart): the view's buttons are off until the
 * result arrives.
 */
class ChangePassDoneFlowAction(
    private val presenter: ChangePassDonePresenter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Nothing>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        presenter.view.setButtonsEnabled(false)
    }
}
