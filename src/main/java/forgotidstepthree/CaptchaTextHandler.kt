package forgotidstepthree

import android.view.View
import app.forgotid.ForgotIdStepThreeViewModel
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree

/**
 * Observer of the typed captcha text (the step-three case of the shared text input handler): a
 * leading space clears the field, the clear icon shows only while there is text, and the text is
 * kept on the fragment for the send action.
 */
class CaptchaTextHandler(
    private val viewModel: ForgotIdStepThreeViewModel,
    private val fragment: ForgotIdFragmentStepThree,
    @Suppress("unused") private val index: Int
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        val text = value!!
        if (text.startsWith(" ")) {
            viewModel.messageLiveData.value = ""
        }
        fragment.requireBinding().ivClearEt.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        fragment.captchaText = text
    }
}
