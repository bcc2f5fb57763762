/*
 * Flow collector for the captcha check result on forgot-ID step three. Success resets errorCount
 * and moves to step four with the email and phone read from the fragment's arguments, and a plain
 * error or forced logout is handled as in the other collectors. The repeated-error outcome shows
 * its message under the input and may start a follow-up coroutine. errorCount on the fragment is
 * shared with CaptchaResultCollector, which also resets it to 0 when a new captcha image is
 * decoded.
 */
package app.forgotid;

import kotlin.Lazy;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.FragmentForgotIdStepThreeBinding;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import kotlin.Unit;

/**
 * Maps outcomes, including the repeated-error case, onto the fragment. Every branch first calls
 * setLoadingHidden(true).
 */
public final class ThreeTimeErrorCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final ForgotIdStepThreeViewModel viewModel;

    public ThreeTimeErrorCollector(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel) {
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData2 = (LoginRepositoryErrorThreeTimeVoidData) obj;
        ForgotIdFragmentStepThree forgotIdFragmentStepThree = this.viewModel.view;
        if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            // Cleared before navigating, so a later repeated error on this fragment counts as the
            // first again.
            forgotIdFragmentStepThree.errorCount = 0;
            Lazy args = forgotIdFragmentStepThree.args;
            String userEmail = ((ForgotIdFragmentStepThreeArgs) args.getValue()).getUserEmail();
            // Both values come from the step-three arguments and are passed on unchanged; the
            // step-four constructor throws if either is null.
            String userPhoneNumber = ((ForgotIdFragmentStepThreeArgs) args.getValue()).getUserPhoneNumber();
            forgotIdFragmentStepThree.dispatchAction(new ActionForgotIdFragmentStepThreeToForgotIdFragmentStepFour(userEmail, userPhoneNumber));
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            forgotIdFragmentStepThree.showCaptchaError(((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData2).getMsg());
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            forgotIdFragmentStepThree.navigateToLogin();
        } else if (loginRepositoryErrorThreeTimeVoidData2 instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData2).getMsg();
            // Only the first such error starts the extra coroutine
            if (forgotIdFragmentStepThree.errorCount < 1) {
                // With errorCount at 0 this starts variant 4 of ForgotIdStepCoroutine and raises
                // errorCount to 1; a second such error then skips this step until success or a new
                // captcha resets errorCount.
                ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(forgotIdFragmentStepThree, null, 4);
                forgotIdFragmentStepThree.collectWhenStarted(Lifecycle.State.STARTED, coroutine);
                forgotIdFragmentStepThree.errorCount++;
            }
            ForgotIdStepThreeViewModel presenter = forgotIdFragmentStepThree.getCaptchaViewModel();
            TextView errorView = ((FragmentForgotIdStepThreeBinding) forgotIdFragmentStepThree.getBinding()).tvErrorEditText;
            // The message is shown in tvErrorEditText whether or not the coroutine was started.
            presenter.viewHelper.showError(errorView, msg);
        } else {
            // Reached only for a subtype other than the four handled above.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
