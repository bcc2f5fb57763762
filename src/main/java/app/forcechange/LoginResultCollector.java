/*
 * Collects login results from a coroutine flow and turns each one into an action on the fragment
 * that the presenter holds. Success navigates from the force-change screen to the login
 * destination. Both error variants show their message on the confirm field's error text. A forced
 * logout goes through the fragment's own login navigation. `emit` handles the value straight away
 * and returns `Unit`, so the collector never suspends.
 */
package app.forcechange;

import app.ui.binding.ExtendedFormBinding;

import android.os.Bundle;
import android.widget.TextView;

import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData;
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import kotlin.Unit;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

/**
 * Routes each login result to the force-change-password fragment. Every known outcome hides the
 * loading dialog before it acts.
 */
public final class LoginResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * The fragment is read from this presenter's `view` field on each emitted value, not stored in
     * the collector.
     */
    public final ForceChangePresenter presenter;

    public LoginResultCollector(ForceChangePresenter forceChangePresenter) {
        this.presenter = forceChangePresenter;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The flow must emit only this result type, since any other object fails the cast; a null
        // passes the cast, matches no branch, and ends in the final throw.
        LoginRepositoryErrorThreeTimeVoidData loginRepositoryErrorThreeTimeVoidData = (LoginRepositoryErrorThreeTimeVoidData) obj;
        ForceChangeFragment forceChangeFragment = this.presenter.view;
        if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.SuccessWithNothing) {
            forceChangeFragment.setLoadingHidden(true);
            forceChangeFragment.getClass();
            // An empty argument bundle, so the login destination gets no extra arguments.
            Bundle bundle = new Bundle();
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(forceChangeFragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigate only when the current destination knows this action
            if (!(currentDestination == null || currentDestination.getAction((int) R.id.action_forceChangeFragment_to_loginFragment) == null)) {
                // Navigation options are null, so the action's own settings apply.
                navController.navigate((int) R.id.action_forceChangeFragment_to_loginFragment, bundle, null);
            }
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.Error) {
            forceChangeFragment.setLoadingHidden(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.Error) loginRepositoryErrorThreeTimeVoidData).getMsg();
            // The message goes through the fragment's view model rather than through
            // `this.presenter`, although both have the same type.
            ForceChangePresenter fragmentPresenter = forceChangeFragment.getViewModel();
            TextView tvErrorEditTextConfirm = ((ExtendedFormBinding) forceChangeFragment.getBinding()).tvErrorEditTextConfirm;
            fragmentPresenter.showError(tvErrorEditTextConfirm, msg);
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ForceLogout) {
            forceChangeFragment.setLoadingHidden(true);
            forceChangeFragment.navigateToLogin();
        } else if (loginRepositoryErrorThreeTimeVoidData instanceof LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) {
            // The three-failures case is handled like a plain error: same field, same display
            // call, with only its own message.
            forceChangeFragment.setLoadingHidden(true);
            String msg = ((LoginRepositoryErrorThreeTimeVoidData.ErrorLoginThreeTime) loginRepositoryErrorThreeTimeVoidData).getMsg();
            ForceChangePresenter fragmentPresenter = forceChangeFragment.getViewModel();
            TextView tvErrorEditTextConfirm = ((ExtendedFormBinding) forceChangeFragment.getBinding()).tvErrorEditTextConfirm;
            fragmentPresenter.showError(tvErrorEditTextConfirm, msg);
        } else {
            // This is reached for a null value or for any subtype not handled above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
