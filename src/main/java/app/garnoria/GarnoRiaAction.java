package app.garnoria;

import android.os.Bundle;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;

import kotlin.Unit;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import org.koin.androidx.viewmodel.ViewModelOwner;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Zero-argument action chosen by mode. Mode 0 returns BitMixer.ownerOf for the fragment, mode 1
 * navigates up, and any other mode navigates to the login destination.
 */
public final class GarnoRiaAction implements kotlin.jvm.functions.Function0 {

    public final GarnoRiaFragment fragment;
    public final int mode;

    public GarnoRiaAction(GarnoRiaFragment garnoRiaFragment, int i7) {
        this.mode = i7;
        this.fragment = garnoRiaFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        GarnoRiaFragment garnoRiaFragment = this.fragment;
        switch (this.mode) {
            case 0:
                return ViewModelOwner.Companion.from(garnoRiaFragment, garnoRiaFragment);
            case 1:
                garnoRiaFragment.navigateUp();
                return unit;
            default:
                // Navigation passes empty arguments and no options.
                Bundle bundle2 = new Bundle();
                NavController findNavController = NavHostFragment.findNavController(garnoRiaFragment);
                NavGraph currentGraph = findNavController.getGraph();
                // Only navigate when the login destination is part of the current graph
                if (currentGraph != null && currentGraph.findNode(R.id.loginFragmentv2) != null) {
                    findNavController.navigate(R.id.loginFragmentv2, bundle2, null);
                }
                return unit;
        }
    }
}
