package app.forgotpass.captcha;

import androidx.lifecycle.p_2;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import h5.k_2;

/**
 * A zero-argument callback whose behaviour is picked by kind. Kind 0 returns a value computed from
 * the fragment, 1 starts a loader while STARTED, 2 clears the typed captcha, 3 goes back, and any
 * other kind opens the invalid-captcha screen.
 */
public final class CaptchaActionCallback implements t5.a_2 {
    public final int kind;
    public final ForgotPassCaptchaFragment fragment;

    public CaptchaActionCallback(ForgotPassCaptchaFragment forgotPassCaptchaFragment, int kind) {
        this.kind = kind;
        this.fragment = forgotPassCaptchaFragment;
    }

    @Override
    public final Object c() {
        int kind = this.kind;
        k_2 unit = k_2.a;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.fragment;
        switch (kind) {
            case 0:
                return N1.a_2.B(forgotPassCaptchaFragment);
            case 1:
                forgotPassCaptchaFragment.collectWhenStarted(p_2.STARTED, new ForgotPassCaptchaLoader(forgotPassCaptchaFragment, null, 1));
                return unit;
            case 2:
                forgotPassCaptchaFragment.getViewModel().captchaInput.k("");
                return unit;
            case 3:
                forgotPassCaptchaFragment.navigateUp();
                return unit;
            default:
                i0.a_2 action = new i0.a_2(R.id.action_forgotPassCaptcha_to_forgotPassInvalidCaptcha);
                forgotPassCaptchaFragment.getClass();
                forgotPassCaptchaFragment.dispatchAction(action);
                return unit;
        }
    }
}
