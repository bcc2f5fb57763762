package app.common

import androidx.lifecycle.Lifecycle
import app.notification.detail.NotificationDetailCollector
import app.notification.detail.NotificationDetailPresenter
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of a token refresh for a presenter. Kind 16 (notification detail): a renewed
 * session loads the transaction detail again, an ended one goes to login.
 */
class ViewModelCollector(
    private val presenter: Any,
    private val kind: Int
) : FlowCollector<HomeRepositoryRefreshTokenData> {
    override suspend fun emit(value: HomeRepositoryRefreshTokenData) {
        val detail = presenter as NotificationDetailPresenter
        val fragment = detail.view
        fragment.setLoadingHidden(true)
        when (value) {
            HomeRepositoryRefreshTokenData.SuccessWithNothing ->
                fragment.launchCollect(Lifecycle.State.STARTED, NotificationDetailCollector(fragment, null, 1))
            HomeRepositoryRefreshTokenData.ForceLogout -> fragment.navigateToLogin()
        }
    }
}
