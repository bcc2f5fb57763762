/*
 * Runs one login step, chosen by caseId, on the login fragment's view model. Cases 2 to 4 each
 * follow the same path: build a request through the view model's loginUseCase, get a flow for it,
 * attach a LoginFlowAction start hook with its own number, and collect the flow with a collector
 * chosen for that case. Case 0 reloads the captcha. Case 1 and every unlisted id only check the
 * session.
 */
package app.login.observers

import app.security.ObjectWrapper
import kotlinx.coroutines.flow.onStart
import com.nornetia.qram.core.domain.model.post.AuthorizationRequest
import com.nornetia.qram.core.domain.model.post.LoginRequest
import com.nornetia.qram.feature.login.login.FragmentLogin
import home.repository.AuthorizationRequestSuspend
import kotlin.coroutines.Continuation
import app.request.loginFlow
import home.repository.ValidateOtpErrorHandler

class LoginRequestTask(
    private val loginFragment: FragmentLogin,
    private val completion: Continuation<*>?,
    private val caseId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Example: caseId 3 sends a LoginRequest built from the saved captcha, password and id,
        // while caseId 4 sends an AuthorizationRequest built from the captcha and password only.
        when (caseId) {
            0 -> loginFragment.viewModel.loadCaptcha()
            1 -> {
                checkSessionIfReady()
            }

            2 -> {
                val viewModel = loginFragment.viewModel
                val loginUseCase = viewModel.loginUseCase
                // The access request is built by the use case itself and uses none of the
                // fragment's saved values.
                val accessFlow = loginUseCase.accessFlow(loginUseCase.buildAccessRequest())
                accessFlow.onStart(LoginFlowAction(viewModel, null, 4))
                    .collect(LoginVoidCollector(viewModel))
            }

            3 -> {
                val viewModel = loginFragment.viewModel
                // The !! operators throw NullPointerException if the fragment has not saved these
                // values before case 3 runs.
                val captcha = loginFragment.savedCaptcha!!
                val password = loginFragment.savedPassword!!
                val id = loginFragment.savedId!!
                val loginUseCase = viewModel.loginUseCase
                val request: LoginRequest = loginUseCase.buildLoginRequest(captcha, password, id)
                val repository = loginUseCase.loginRepository
                val loginFlow = loginFlow(repository, request)
                loginFlow.onStart(LoginFlowAction(viewModel, null, 1))
                    .collect(LoginCompleteCollector(viewModel))
            }

            4 -> {
                val viewModel = loginFragment.viewModel
                // Unlike case 3, this case does not read savedId.
                val captcha = loginFragment.savedCaptcha!!
                val password = loginFragment.savedPassword!!
                val loginUseCase = viewModel.loginUseCase
                val request: AuthorizationRequest = loginUseCase.buildAuthorizationRequest(captcha, password)
                val repository = loginUseCase.loginRepository
                val authorizationFlow = app.request.authorizationFlow(repository, request)
                authorizationFlow.onStart(LoginFlowAction(viewModel, null, 5))
                    .collect(LoginVoidLoadingCollector(viewModel))
            }

            else -> checkSessionIfReady()
        }
    }

    /**
     * Returns without doing anything if any of the three saved values is null, so checkSession
     * runs only when captcha, password and id are all present.
     */
    private suspend fun checkSessionIfReady() {
        if (loginFragment.savedCaptcha == null || loginFragment.savedPassword == null || loginFragment.savedId == null) return
        loginFragment.viewModel.checkSession()
    }

}
