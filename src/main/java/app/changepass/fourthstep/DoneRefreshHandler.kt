package app.changepass.fourthstep

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The done screen's case (6) of the app's shared refresh-token result handler: a refreshed token
 * runs the logout again once the view is STARTED; a refresh that ends the session goes to login.
 */
class DoneRefreshHandler(
    private val presenter: ChangePassDonePresenter,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val fragment = presenter.view
        when (value as HomeRepositoryRefreshTokenData) {
            is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                fragment.setButtonsEnabled(true)
                fragment.launchOnLifecycle(Lifecycle.State.STARTED, ChangePassDoneCoroutine(fragment, null, 3))
            }
            is HomeRepositoryRefreshTokenData.ForceLogout -> {
                fragment.setButtonsEnabled(true)
                fragment.goToLogin()
            }
        }
    }
}
