/*
 * Fetches the Firebase Cloud Messaging registration token for the login screen and acts on the
 * outcome. An error result goes to the fragment's captcha error display. A token value is handed
 * to LoginFcmAction, which the fragment collects at the STARTED lifecycle state. The Task callback
 * is turned into a suspend point through a CompletableDeferred that is passed to FcmTokenListener.
 */
package app.login.observers

import androidx.lifecycle.Lifecycle
import app.login.observers.LoginFcmAction as ActionContinuation
import app.login.observers.FcmTokenListener as IntegrityCheckTask
import com.google.firebase.messaging.FirebaseMessaging
import com.nornetia.qram.core.data.datasource.model.FirebaseTokenSource
import com.nornetia.qram.feature.login.login.FragmentLogin
import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.Continuation

class FirebaseTokenFetcher(
    private val loginFragment: FragmentLogin,
    private val completion: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        loginFragment.viewModel.view.setLoadingHidden(false)
        // FcmTokenListener receives this deferred, and the await below suspends until it is
        // completed.
        val getTokenResult = CompletableDeferred<FirebaseTokenSource<String>>()
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(IntegrityCheckTask(12, getTokenResult, loginFragment.viewModel))

        loginFragment.viewModel.view.setLoadingHidden(true)

        // SourceError and Value are the two handled branches.
        when (val result = getTokenResult.await()) {
            is FirebaseTokenSource.SourceError -> {
                loginFragment.showCaptchaError(result.errorMessage)
            }
            is FirebaseTokenSource.Value -> {
                loginFragment.collectWhenStarted(
                    Lifecycle.State.STARTED,
                    ActionContinuation(loginFragment, result.data, null, 5)
                )
            }
        }
    }

}
