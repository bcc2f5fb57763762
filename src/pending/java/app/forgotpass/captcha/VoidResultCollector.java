package app.forgotpass.captcha;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import h5.k_2;

import D5.q_2;

/**
 * This collects a result that carries no data. Success moves on to the captcha step, an error
 * shows its message, and forced logout returns to login. Any other subtype throws.
 */
public final class VoidResultCollector implements G5.c_2 {
    public final ForgotPassCaptchaViewModel this$0;

    public VoidResultCollector(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel) {
        this.this$0 = forgotPassCaptchaViewModel;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        LoginRepositoryVoidData loginRepositoryVoidData = (LoginRepositoryVoidData) obj;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.this$0.fragment;
        if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Success) {
            forgotPassCaptchaFragment.setLoadingVisible(true);
            forgotPassCaptchaFragment.getClass();
            // Success draws nothing itself. It starts ShowCaptchaCoroutine, which does nothing
            // when the fragment has no captchaText.
            forgotPassCaptchaFragment.collectWhenStarted(p_2.STARTED, new ShowCaptchaCoroutine(forgotPassCaptchaFragment, null));
        } else if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Error) {
            forgotPassCaptchaFragment.setLoadingVisible(true);
            forgotPassCaptchaFragment.showError(((LoginRepositoryVoidData.Error) loginRepositoryVoidData).getMsg());
        } else {
            if (!(loginRepositoryVoidData instanceof LoginRepositoryVoidData.ForceLogout)) {
                throw new q_2();
            }
            forgotPassCaptchaFragment.setLoadingVisible(true);
            forgotPassCaptchaFragment.navigateToLogin();
        }
        return k_2.a;
    }
}
