package app.forgotid;

import D1.n_2;

import D5.q_2;

import N3.FragmentForgotIdStepThreeBinding;

import android.widget.TextView;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import h5.k_2;

/**
 * Maps outcomes, including the repeated-error case, onto the fragment. Every branch first calls
 * setLoadingVisible(true).
 */
public final class ThreeTimeErrorCollector implements G5.c_2 {

    public final ForgotIdStepThreeViewModel viewModel;

    public ThreeTimeErrorCollector(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel) {
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData2 = (LoginRepositoryErrorThreeTimeVoidData) obj;
        ForgotIdFragmentStepThree forgotIdFragmentStepThree = this.viewModel.view;
        if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            // Success resets the count and moves to step four with the same email and phone this
            // step received.
            forgotIdFragmentStepThree.errorCount = 0;
            n_2 args = forgotIdFragmentStepThree.args;
            String userEmail = ((ForgotIdFragmentStepThreeArgs) args.getValue()).getUserEmail();
            String userPhoneNumber = ((ForgotIdFragmentStepThreeArgs) args.getValue()).getUserPhoneNumber();
            forgotIdFragmentStepThree.dispatchAction(new ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour(userEmail, userPhoneNumber));
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            forgotIdFragmentStepThree.showCaptchaError(((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData2).getMsg());
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            forgotIdFragmentStepThree.navigateToLogin();
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData2).getMsg();
            // Only the first such error starts the extra coroutine
            if (forgotIdFragmentStepThree.errorCount < 1) {
                ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(forgotIdFragmentStepThree, null, 4);
                forgotIdFragmentStepThree.collectWhenStarted(p_2.STARTED, coroutine);
                // errorCount is raised only here and reset to 0 on success or on a new captcha. So
                // after the first error (0 becomes 1), later errors skip the coroutine until a
                // reset.
                forgotIdFragmentStepThree.errorCount++;
            }
            ForgotIdStepThreeViewModel presenter = forgotIdFragmentStepThree.getCaptchaViewModel();
            TextView errorView = ((FragmentForgotIdStepThreeBinding) forgotIdFragmentStepThree.getBinding()).tvErrorEditText;
            // The message is shown under the edit text on every such error, whether or not the
            // coroutine was started.
            presenter.viewHelper.showError(errorView, msg);
        } else {
            // Any other subtype throws, so a new outcome type needs its own branch here.
            throw new q_2();
        }
        return k_2.a;
    }
}
