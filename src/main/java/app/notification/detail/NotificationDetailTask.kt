package app.notification.detail

import kotlinx.coroutines.flow.FlowCollector

/** Start action of the token refresh: shows the loading dialog before the request runs. */
class NotificationDetailTask(
    private val presenter: NotificationDetailPresenter,
    private val continuation: Any?,
    private val kind: Int
) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        presenter.view.setLoadingHidden(false)
    }
}
