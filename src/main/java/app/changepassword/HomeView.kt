package app.changepassword

import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld
import kotlin.coroutines.Continuation

/**
 * Runs once the first change-password step is STARTED after the backend asked for a new token:
 * refreshes the authorization, then checks the typed old password again; a refresh that ends the
 * session logs out.
 */
class HomeView(
    private val fragment: FragmentChangePassOld,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val useCase = fragment.viewModel.useCase
        useCase.refreshAuthorizationFlow(useCase.buildRefreshAuthorizationRequest()).collect { result ->
            when (result) {
                HomeRepositoryRefreshTokenData.SuccessWithNothing -> fragment.viewModel.onValidateClicked(fragment.password)
                HomeRepositoryRefreshTokenData.ForceLogout -> fragment.logout()
            }
        }
    }
}
