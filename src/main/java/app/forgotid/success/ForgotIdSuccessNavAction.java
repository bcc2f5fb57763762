/*
 * Supplies a no-argument callback that, when invoked, finds the NavController hosting the given
 * fragment and follows one fixed action id with an empty argument bundle, but only if the current
 * destination declares that action. Either value of kind runs the same steps and returns Unit.
 */
package app.forgotid.success;

import android.os.Bundle;

import com.nornetia.qram.feature.forgotid.success.ForgotIdSuccessFragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** Navigates to the destination 2131361867 when the current graph contains it. */
public final class ForgotIdSuccessNavAction implements Function0 {
    public final int kind;
    public final ForgotIdSuccessFragment fragment;

    /**
     * The kind is stored as given and no value is rejected; any value other than 0 takes the
     * default branch.
     */
    public ForgotIdSuccessNavAction(ForgotIdSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Bundle bundle = new Bundle();
                    NavController controller = NavHostFragment.findNavController(fragment);
                    NavDestination destination = controller.getCurrentDestination();
                    // NavController.navigate throws when the action cannot be resolved from the
                    // current destination, so the action is looked up first; a null destination,
                    // meaning no graph is showing yet, also skips navigation.
                    if (destination != null && destination.getAction(2131361867) != null) {
                        controller.navigate(2131361867, bundle, null);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Bundle bundle = new Bundle();
                    NavController controller = NavHostFragment.findNavController(fragment);
                    NavDestination destination = controller.getCurrentDestination();
                    if (destination != null && destination.getAction(2131361867) != null) {
                        controller.navigate(2131361867, bundle, null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
