/*
 * Flow collector that applies the result of a request returning no data to the step-three
 * fragment. Success starts a follow-up coroutine, an error shows its message as a captcha error,
 * and a forced logout returns to login. It reaches the fragment only through the view model's view
 * field.
 */
package app.forgotid;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import kotlin.Unit;

/**
 * Maps each LoginRepositoryVoidData outcome onto the fragment. Every branch first calls
 * setLoadingHidden(true).
 */
public final class LoginResultCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final ForgotIdStepThreeViewModel viewModel;

    public LoginResultCollector(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel) {
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        LoginRepositoryVoidData loginRepositoryVoidData2 = (LoginRepositoryVoidData) obj;
        ForgotIdFragmentStepThree forgotIdFragmentStepThree = this.viewModel.view;
        if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.Success) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            // Variant 5 of ForgotIdStepCoroutine, handed to collectWhenStarted with the STARTED
            // lifecycle state.
            ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(forgotIdFragmentStepThree, null, 5);
            forgotIdFragmentStepThree.collectWhenStarted(Lifecycle.State.STARTED, coroutine);
        } else if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.Error) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            forgotIdFragmentStepThree.showCaptchaError(((LoginRepositoryVoidData.Error) loginRepositoryVoidData2).getMsg());
        } else if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.ForceLogout) {
            forgotIdFragmentStepThree.setLoadingHidden(true);
            forgotIdFragmentStepThree.navigateToLogin();
        } else {
            // Thrown only for a LoginRepositoryVoidData subtype not handled above.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
