/*
 * Handles each result of a request with no payload, for the view model it was built with. Each of
 * the three handled results first hides the loading indicator. Success then launches
 * ShowCaptchaCoroutine while the fragment is at least STARTED, Error shows its message, and
 * ForceLogout sends the user to login. Any other result type throws NoWhenBranchMatchedException,
 * so a new result subtype needs a branch here.
 */
package app.forgotpass.captcha;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

public final class VoidResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ForgotPassCaptchaViewModel this$0;

    public VoidResultCollector(ForgotPassCaptchaViewModel forgotPassCaptchaViewModel) {
        this.this$0 = forgotPassCaptchaViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        LoginRepositoryVoidData loginRepositoryVoidData = (LoginRepositoryVoidData) obj;
        ForgotPassCaptchaFragment forgotPassCaptchaFragment = this.this$0.fragment;
        if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Success) {
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.getClass();
            // The follow-up load runs only if captchaText is set, as checked inside
            // ShowCaptchaCoroutine.
            forgotPassCaptchaFragment.collectWhenStarted(Lifecycle.State.STARTED, new ShowCaptchaCoroutine(forgotPassCaptchaFragment, null));
        } else if (loginRepositoryVoidData instanceof LoginRepositoryVoidData.Error) {
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.showError(((LoginRepositoryVoidData.Error) loginRepositoryVoidData).getMsg());
        } else {
            if (!(loginRepositoryVoidData instanceof LoginRepositoryVoidData.ForceLogout)) {
                throw new NoWhenBranchMatchedException();
            }
            forgotPassCaptchaFragment.setLoadingHidden(true);
            forgotPassCaptchaFragment.navigateToLogin();
        }
        return Unit.INSTANCE;
    }
}
