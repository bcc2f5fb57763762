/*
 * Runs one fragment action, picked by the kind fixed at construction, so one class can serve
 * several callbacks. Kind 0 returns the fragment's NavController. Kind 1 starts a
 * ForgotPassCaptchaLoader of kind 1 while the fragment is at least STARTED. Kind 2 empties the
 * captcha input, kind 3 navigates up, and any other kind dispatches the action to the
 * invalid-captcha destination. The view model's handlers create kinds 1 to 4.
 */
package app.forgotpass.captcha;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import kotlin.Unit;

public final class CaptchaActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ForgotPassCaptchaFragment fragment;

    public CaptchaActionCallback(ForgotPassCaptchaFragment forgotPassCaptchaFragment, int kind) {
        this.kind = kind;
        this.fragment = forgotPassCaptchaFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.fragment;
        switch (kind) {
            case 0:
                // Only kind 0 returns something other than Unit.
                return androidx.navigation.fragment.NavHostFragment.findNavController(forgotPassCaptchaFragment);
            case 1:
                forgotPassCaptchaFragment.collectWhenStarted(Lifecycle.State.STARTED, new ForgotPassCaptchaLoader(forgotPassCaptchaFragment, null, 1));
                return unit;
            case 2:
                // Setting "" goes through the LiveData, so observers of captchaInput see the field
                // emptied.
                forgotPassCaptchaFragment.getViewModel().captchaInput.setValue("");
                return unit;
            case 3:
                forgotPassCaptchaFragment.navigateUp();
                return unit;
            default:
                androidx.navigation.ActionOnlyNavDirections action = new androidx.navigation.ActionOnlyNavDirections(R.id.action_forgotPassCaptcha_to_forgotPassInvalidCaptcha);
                forgotPassCaptchaFragment.getClass();
                forgotPassCaptchaFragment.dispatchAction(action);
                return unit;
        }
    }
}
