package forgotidstepthree

import app.forgotid.ForgotIdStepCoroutine
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree

/**
 * The coroutines the step-three fragment starts itself: the first access + captcha load when the
 * screen starts, and the one retry after a captcha error.
 */
class ForgotIdStepThreeCoroutine(private val fragment: ForgotIdFragmentStepThree) {

    suspend fun autoRefresh() {
        ForgotIdStepCoroutine(fragment, null, 1).invoke()
    }

    suspend fun retry() {
        ForgotIdStepCoroutine(fragment, null, 1).invoke()
    }
}
