package app.qrpay.ui

import androidx.lifecycle.Lifecycle
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The QR pay notification screen's token refresh (mode 1, started by HomeDataCollector when the
 * list request answers RefreshToken): refresh-authorization, collected by QrPayRefreshCollector.
 * Any other mode loads the screen's page again.
 */
class RefreshTokenLambda(
    private val fragment: QrPayNotificationFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (mode) {
            1 -> {
                val useCase = fragment.viewModel.homeUseCase
                useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest())
                    .collect(QrPayRefreshCollector(fragment.viewModel))
            }
            else -> fragment.loadPage()
        }
    }
}

/**
 * The QR pay notification case of the shared refresh-token handler
 * (app.qrpay.ui.RefreshTokenResultHandler case 0): a refreshed token reloads the list once the view
 * is STARTED; a forced logout sends the user to login.
 */
class QrPayRefreshCollector(private val presenter: QrPayNotificationPresenter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = presenter.view
        when (value as HomeRepositoryRefreshTokenData) {
            is HomeRepositoryRefreshTokenData.SuccessWithNothing -> {
                fragment.setLoadingHidden(true)
                fragment.viewLifecycleScoped(Lifecycle.State.STARTED, RefreshTokenLambda(fragment, null, 2))
            }
            is HomeRepositoryRefreshTokenData.ForceLogout -> {
                fragment.setLoadingHidden(true)
                fragment.navigateToLogin()
            }
        }
    }
}
