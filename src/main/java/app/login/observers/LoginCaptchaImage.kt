package app.login.observers

import android.graphics.Bitmap
import com.nornetia.qram.feature.login.login.FragmentLogin

/**
 * The login form's case (13) of the shared result callback (app.security.ResultHandler): the
 * captcha image the view model decoded is shown in ivCaptcha.
 */
class LoginCaptchaImage(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val fragment = owner as FragmentLogin
        val bitmap = value as Bitmap? ?: return
        fragment.viewModel.viewHelper.loadBitmap(fragment.binding.ivCaptcha, bitmap)
    }
}
