package handlers

import app.forcechange.LoginResultCollector
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

/**
 * A screen's submit step, run by its collectWhenStarted. kind 3: the forced password change sends
 * the new password (typed twice) for the user the login named, through the presenter's
 * AuthRequestFactory (the new-password request of forgot-password-2, the only one of its requests
 * that carries a new password; no OTP was asked for, so it goes empty). Its answer
 * (LoginRepositoryErrorThreeTimeVoidData) goes to LoginResultCollector.
 */
class PermissionHandler(
    private val fragment: Any,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val forceChange = fragment as ForceChangeFragment
        val presenter = forceChange.viewModel
        val loginUseCase = presenter.loginUseCase
        val request = loginUseCase.buildOtpRequest(forceChange.args.userId, "", forceChange.password, forceChange.confirmPassword)
        loginUseCase.otpFlow(request)
            .onStart { forceChange.setLoadingHidden(false) }
            .collect(LoginResultCollector(presenter))
    }
}
