package app.security

import android.graphics.Bitmap
import app.ui.binding.FragmentForgotIdStepThreeBinding
import app.ui.binding.FragmentForgotIdStepTwoBinding
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag

/**
 * One result callback shared by several screens; kind says which screen's reaction runs.
 * 8: forgot-id step three shows the captcha image.
 * 9: forgot-id step two shows the phone number typed so far (and keeps it as the entered number).
 * 15: the forgot-password OTP countdown ended: resend is unlocked.
 * 16: the new password was accepted (a ConsumableEvent): the new-password screen opens the success screen once.
 */
class ResultHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            6 -> {
                // end of the forgot-id step-four countdown: resend may be pressed again
                (owner as forgotid.stepfour.ForgotIdStepFourViewModel).error.postValue(false)
            }
            8 -> {
                val fragment = owner as ForgotIdFragmentStepThree
                val bitmap = value as Bitmap? ?: return
                fragment.getForgotIdViewModel().viewHelper.loadBitmap((fragment.requireBinding() as FragmentForgotIdStepThreeBinding).ivCaptcha, bitmap)
            }
            9 -> {
                val fragment = owner as ForgotIdFragmentStepTwo
                val number = value as String? ?: return
                fragment.enteredNumber = number
                (fragment.requireBinding() as FragmentForgotIdStepTwoBinding).etPhoneNumber.setText(number)
            }
            15 -> {
                // end of the forgot-password OTP countdown: resend may be pressed again
                (owner as feature.otp.Flags).timerRunning.postValue(false)
            }
            16 -> {
                val fragment = owner as NewPassFirstStepFrag
                val event = value as? core.event.ConsumableEvent<*> ?: return
                if (!event.handled) {
                    event.handled = true
                    fragment.dispatchAction(androidx.navigation.ActionOnlyNavDirections(com.nornetia.qram.R.id.action_newPassFirstStepFrag_to_successForgotPassFrag))
                }
            }
        }
    }
}
