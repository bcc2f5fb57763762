package app.owner

import kotlinx.coroutines.flow.FlowCollector

/**
 * Start action of the owner screen's refresh-authorization flow: kind 1 shows the loading dialog
 * while the token is refreshed.
 */
class ActionQueue(
    val presenter: OwnerPresenter,
    continuation: Any?,
    val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        presenter.fragment.setLoadingHidden(kind == 1)
    }
}
