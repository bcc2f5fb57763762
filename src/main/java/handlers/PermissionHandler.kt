package handlers

import app.garnoria.LoginResultCollector
import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment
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
        val garnoRia = fragment as GarnoRiaFragment
        val presenter = garnoRia.viewModel
        val loginUseCase = presenter.loginUseCase
        val request = loginUseCase.buildOtpRequest(garnoRia.args.userId, "", garnoRia.password, garnoRia.confirmPassword)
        loginUseCase.otpFlow(request)
            .onStart { garnoRia.setLoadingHidden(false) }
            .collect(LoginResultCollector(presenter))
    }
}
