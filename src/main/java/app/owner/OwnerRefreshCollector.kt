package app.owner

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the owner screen's refresh-authorization result (the OwnerFragment case of the shared
 * refresh-token handler): a refreshed token reloads once the view is STARTED; a forced logout
 * sends the user to login.
 */
class OwnerRefreshCollector(
    val presenter: OwnerPresenter,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resolved = value as HomeRepositoryRefreshTokenData
        val fragment = presenter.fragment
        when (resolved) {
            is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                fragment.setLoadingHidden(true)
                fragment.viewLifecycleScoped(Lifecycle.State.STARTED, OwnerLoadJob(fragment, null, 2))
            }
            is HomeRepositoryRefreshTokenData.ForceLogout -> {
                fragment.setLoadingHidden(true)
                fragment.navigateToLogin()
            }
        }
    }
}
