package app.garnoria;

import app.ui.binding.ExtendedFormBinding;

import android.os.Bundle;
import android.widget.TextView;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;

import h5.k_2;

import i0.A_2;
import i0.F_2;

/**
 * Routes each login result to the force-change-password fragment. Every known outcome sets loading
 * visible before it acts.
 */
public final class LoginResultCollector implements G5.c_2 {
    public final GarnoRiaPresenter presenter;

    public LoginResultCollector(GarnoRiaPresenter garnoRiaPresenter) {
        this.presenter = garnoRiaPresenter;
    }

    @Override
    public final Object a(Object obj, k5.c_2 continuation) {
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData = (LoginRepositoryErrorThreeTimeVoidData) obj;
        GarnoRiaFragment garnoRiaFragment = this.presenter.view;
        if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            garnoRiaFragment.setLoadingVisible(true);
            garnoRiaFragment.getClass();
            // Empty bundle: the navigation to login carries no arguments.
            Bundle bundle = new Bundle();
            F_2 navController = P1.e_2.g(garnoRiaFragment);
            // A null destination or one that cannot resolve the action skips navigation instead of
            // calling it with an action it does not know.
            A_2 currentDestination = navController.g();
            // Navigate only when the current destination knows this action
            if (!(currentDestination == null || currentDestination.g((int) R.id.action_garnoRiaFragment_to_loginFragment) == null)) {
                navController.l((int) R.id.action_garnoRiaFragment_to_loginFragment, bundle, null);
            }
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            garnoRiaFragment.setLoadingVisible(true);
            // Error and ErrorLoginThreeTime are handled the same way: the message is shown under
            // the confirm field.
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData).getMsg();
            GarnoRiaPresenter fragmentPresenter = garnoRiaFragment.getPresenter();
            TextView tvErrorEditTextConfirm = ((ExtendedFormBinding) garnoRiaFragment.getBinding()).tvErrorEditTextConfirm;
            fragmentPresenter.showError(tvErrorEditTextConfirm, msg);
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            garnoRiaFragment.setLoadingVisible(true);
            // A forced logout leaves through navigateToLogin, not through the action-based
            // navigation above.
            garnoRiaFragment.navigateToLogin();
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            garnoRiaFragment.setLoadingVisible(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData).getMsg();
            GarnoRiaPresenter fragmentPresenter = garnoRiaFragment.getPresenter();
            TextView tvErrorEditTextConfirm = ((ExtendedFormBinding) garnoRiaFragment.getBinding()).tvErrorEditTextConfirm;
            fragmentPresenter.showError(tvErrorEditTextConfirm, msg);
        } else {
            // Any other result subtype throws, so every handled outcome must have its own branch
            // here.
            throw new D5.q_2();
        }
        return k_2.a;
    }
}
