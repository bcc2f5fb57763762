package profile

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the profile detail's refresh-authorization result (the ProfileDetailPresenter case of
 * the shared refresh-token handler): a refreshed token reloads the outlet detail once the view is
 * STARTED; a forced logout sends the user to login.
 */
class ProfileDetailRefreshCollector(
    val presenter: ProfileDetailPresenter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resolved = value as HomeRepositoryRefreshTokenData
        val fragment = presenter.view
        when (resolved) {
            is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                fragment.setLoadingHidden(true)
                fragment.viewLifecycleScoped(Lifecycle.State.STARTED, ProfileDetailLoadJob(fragment, null, 2))
            }
            is HomeRepositoryRefreshTokenData.ForceLogout -> {
                fragment.setLoadingHidden(true)
                fragment.navigateToLogin()
            }
        }
    }
}
