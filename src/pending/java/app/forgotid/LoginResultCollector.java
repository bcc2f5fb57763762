package app.forgotid;

import D5.q_2;

import androidx.lifecycle.p_2;

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import h5.k_2;

/**
 * Maps each LoginRepositoryVoidData outcome onto the fragment. Every branch first calls
 * setLoadingVisible(true).
 */
public final class LoginResultCollector implements G5.c_2 {

    public final ForgotIdStepThreeViewModel viewModel;

    public LoginResultCollector(ForgotIdStepThreeViewModel forgotIdStepThreeViewModel) {
        this.viewModel = forgotIdStepThreeViewModel;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        LoginRepositoryVoidData loginRepositoryVoidData2 = (LoginRepositoryVoidData) obj;
        ForgotIdFragmentStepThree forgotIdFragmentStepThree = this.viewModel.view;
        if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.Success) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            // On success, starts the step-five coroutine, collected with state STARTED.
            ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(forgotIdFragmentStepThree, null, 5);
            forgotIdFragmentStepThree.collectWhenStarted(p_2.STARTED, coroutine);
        } else if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.Error) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            forgotIdFragmentStepThree.showCaptchaError(((LoginRepositoryVoidData.Error) loginRepositoryVoidData2).getMsg());
        } else if (loginRepositoryVoidData2 instanceof LoginRepositoryVoidData.ForceLogout) {
            forgotIdFragmentStepThree.setLoadingVisible(true);
            forgotIdFragmentStepThree.navigateToLogin();
        } else {
            // Any other subtype throws, so a new outcome type needs its own branch here.
            throw new q_2();
        }
        return k_2.a;
    }
}
