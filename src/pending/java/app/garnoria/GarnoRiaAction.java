package app.garnoria;

import android.os.Bundle;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;

import h5.Unit;

import navigation.ActivityContext;
import navigation.ClipboardGuard;

import support.BitMixer;

import utils.BitOps;

/**
 * Zero-argument action chosen by mode. Mode 0 returns BitMixer.ownerOf for the fragment, mode 1
 * navigates up, and any other mode navigates to the login destination.
 */
public final class GarnoRiaAction implements functions.Callback {

    public final GarnoRiaFragment fragment;
    public final int mode;

    public GarnoRiaAction(GarnoRiaFragment garnoRiaFragment, int i7) {
        this.mode = i7;
        this.fragment = garnoRiaFragment;
    }

    @Override // functions.Callback
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        GarnoRiaFragment garnoRiaFragment = this.fragment;
        switch (this.mode) {
            case 0:
                return BitMixer.ownerOf(garnoRiaFragment);
            case 1:
                garnoRiaFragment.navigateUp();
                return unit;
            default:
                // Navigation passes empty arguments and no options.
                Bundle bundle2 = new Bundle();
                ClipboardGuard findNavController = BitOps.findNavController(garnoRiaFragment);
                ActivityContext currentGraph = findNavController.getCurrentGraph();
                // Only navigate when the login destination is part of the current graph
                if (currentGraph != null && currentGraph.findDestination(R.id.loginFragmentv2) != null) {
                    findNavController.navigate(R.id.loginFragmentv2, bundle2, null);
                }
                return unit;
        }
    }
}
