/*
 * A no-argument action for the force-change screen, where mode picks what invoke does: mode 0
 * returns the view-model owner made from the fragment, mode 1 steps back, and any other mode opens
 * the login destination. The fragment and the mode are fixed when the action is built.
 */
package app.forcechange;

import android.os.Bundle;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import kotlin.Unit;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import org.koin.androidx.viewmodel.ViewModelOwner;

import androidx.navigation.fragment.NavHostFragment;

public final class ForceChangeAction implements kotlin.jvm.functions.Function0 {

    public final ForceChangeFragment fragment;
    public final int mode;

    public ForceChangeAction(ForceChangeFragment forceChangeFragment, int i7) {
        this.mode = i7;
        this.fragment = forceChangeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 1 and up return Unit, so every mode returns a value as Function0 requires.
        Unit unit = Unit.INSTANCE;
        ForceChangeFragment forceChangeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The fragment acts as both the store owner and the saved-state owner for Koin's
                // view-model lookup.
                return ViewModelOwner.Companion.from(forceChangeFragment, forceChangeFragment);
            case 1:
                forceChangeFragment.navigateUp();
                return unit;
            default:
                // The login destination gets an empty bundle and no navigation options.
                Bundle bundle2 = new Bundle();
                NavController findNavController = NavHostFragment.findNavController(forceChangeFragment);
                NavGraph currentGraph = findNavController.getGraph();
                // Only navigate when the login destination is part of the current graph
                if (currentGraph != null && currentGraph.findNode(R.id.loginFragmentv2) != null) {
                    findNavController.navigate(R.id.loginFragmentv2, bundle2, null);
                }
                return unit;
        }
    }
}
