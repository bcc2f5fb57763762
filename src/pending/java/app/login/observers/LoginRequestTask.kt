package app.login.observers

import app.security.ObjectWrapper
import com.google.android.gms.internal.measurement.g1_2
import com.nornetia.qram.core.domain.model.post.AuthorizationRequest
import com.nornetia.qram.core.domain.model.post.LoginRequest
import com.nornetia.qram.feature.login.login.FragmentLogin
import home.repository.AuthorizationRequestSuspend
import home.repository.LoginCompleteErrorContinuation
import home.repository.LoginContinuation
import home.repository.ValidateOtpErrorHandler

/**
 * caseId selects one login step; any value outside 0 to 4 behaves like case 1.
 */
class LoginRequestTask(
    private val caseId: Int,
    private val loginFragment: FragmentLogin
) {

    suspend operator fun invoke() {
        when (caseId) {
            0 -> loginFragment.viewModel.loadCaptcha()
            1 -> {
                checkSessionIfReady()
            }

            2 -> {
                val viewModel = loginFragment.viewModel
                val loginUseCase = viewModel.loginUseCase
                // The access request comes from the use case itself, so this step reads no saved
                // form input.
                val accessFlow = loginUseCase.checkAccessFlow(loginUseCase.accessRequest())
                g1_2(LoginFlowAction(viewModel, null, 4), accessFlow)
                    .r(LoginVoidCollector(viewModel))
            }

            3 -> {
                val viewModel = loginFragment.viewModel
                // Requires captcha, password and id to have been saved already; each !! throws if
                // one is still null.
                val captcha = loginFragment.savedCaptcha!!
                val password = loginFragment.savedPassword!!
                val id = loginFragment.savedId!!
                val loginUseCase = viewModel.loginUseCase
                val request: LoginRequest = loginUseCase.createLoginRequest(captcha, password, id)
                val repository = loginUseCase.repository
                val loginFlow = g1_2(
                    ObjectWrapper(LoginContinuation(repository, request, null)),
                    LoginCompleteErrorContinuation(repository, null)
                )
                g1_2(LoginFlowAction(viewModel, null, 1), loginFlow)
                    .r(LoginCompleteCollector(viewModel))
            }

            4 -> {
                val viewModel = loginFragment.viewModel
                // Only captcha and password are needed for authorization; savedId is not read
                // here.
                val captcha = loginFragment.savedCaptcha!!
                val password = loginFragment.savedPassword!!
                val loginUseCase = viewModel.loginUseCase
                val request: AuthorizationRequest = loginUseCase.createAuthorizationRequest(captcha, password)
                val repository = loginUseCase.repository
                val authorizationFlow = g1_2(
                    ObjectWrapper(AuthorizationRequestSuspend(repository, request, null)),
                    ValidateOtpErrorHandler(repository, null)
                )
                g1_2(LoginFlowAction(viewModel, null, 5), authorizationFlow)
                    .r(LoginVoidLoadingCollector(viewModel))
            }

            else -> checkSessionIfReady()
        }
    }

    private suspend fun checkSessionIfReady() {
        // Returns silently until all three form values are saved, so an early call never reaches
        // the session check.
        if (loginFragment.savedCaptcha == null || loginFragment.savedPassword == null || loginFragment.savedId == null) return
        loginFragment.viewModel.checkSession()
    }

}
