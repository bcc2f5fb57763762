package home.ui

import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import kotlin.coroutines.Continuation

/**
 * Refreshes the authorization for the static QR page, then runs the load of tab again; a
 * refresh that ends the session sends the user to login.
 */
class RefreshTokenContinuation(
    private val view: HomeView,
    private val tab: HomeTab,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val useCase = view.presenter.homeUseCase
        useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest()).collect { result ->
            when (result) {
                HomeRepositoryRefreshTokenData.SuccessWithNothing -> when (tab) {
                    HomeTab.OutletDetail -> view.loadOutletDetail()
                    HomeTab.QrStatic -> view.outletDetail?.let { view.loadQr(it) }
                }
                HomeRepositoryRefreshTokenData.ForceLogout -> view.navigateToLogin()
            }
        }
    }
}
