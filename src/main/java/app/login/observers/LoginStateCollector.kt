/*
 * Acts as a suspend block that receives a CoroutineScope and, when invoked, asks the login
 * fragment's view model to load the captcha again.
 */
package app.login.observers

import com.nornetia.qram.feature.login.login.FragmentLogin
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoginStateCollector(
    private val loginFragment: FragmentLogin,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loginFragment.viewModel.loadCaptcha()
    }

}
