package forgotidstepthree

import android.view.View
import androidx.lifecycle.Lifecycle
import app.forgotid.ForgotIdStepCoroutine
import app.ui.binding.FragmentForgotIdStepThreeBinding
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree

/**
 * Send click of step three (the step-three case of the shared screen action handler). With no
 * captcha typed it hides the clear icon and shows the "enter captcha" error; otherwise it hides
 * the keyboard and sends the forgot-id request.
 */
class CaptchaSendHandler(
    @Suppress("unused") private val kind: Int,
    private val fragment: ForgotIdFragmentStepThree,
    private val binding: FragmentForgotIdStepThreeBinding
) : () -> Unit {

    override fun invoke() {
        val entered = fragment.captchaText
        if (entered.isNullOrBlank()) {
            binding.ivClearEt.visibility = View.GONE
            fragment.captchaViewModel.viewHelper.showError(fragment.requireBinding().tvErrorEditText, fragment.getString(2131951678))
        } else {
            fragment.captchaViewModel.viewHelper.hideKeyboard(binding.etUserCaptcha)
            fragment.collectWhenStarted(Lifecycle.State.STARTED, ForgotIdStepCoroutine(fragment, null, 2))
        }
    }
}
