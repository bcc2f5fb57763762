package app.login.observers

import com.nornetia.qram.feature.login.login.FragmentLogin

class LoginStateCollector(
    private val loginFragment: FragmentLogin
) {

    /**
     * Same effect as LoginRequestTask case 0: asks the view model to reload the captcha.
     */
    suspend operator fun invoke() {
        loginFragment.viewModel.loadCaptcha()
    }

}
