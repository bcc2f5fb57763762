package app.forgotid

import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree
import kotlin.coroutines.Continuation

/**
 * One step of forgot-id step three, run by the fragment's collectWhenStarted. step picks it:
 * 2 sends the forgot-id request with the typed captcha; 5 (access granted) loads the captcha;
 * 1 (refresh click), 4 (after a repeated error) and any other step ask for access again, which
 * then loads a new captcha.
 */
class ForgotIdStepCoroutine(
    private val fragment: ForgotIdFragmentStepThree,
    private val completion: Continuation<*>?,
    private val step: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (step) {
            2 -> fragment.forgotIdStep()
            5 -> fragment.loadCaptchaStep()
            else -> fragment.loginStep()
        }
    }
}
