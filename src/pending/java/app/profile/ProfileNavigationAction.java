package app.profile;

import android.os.Bundle;

import com.google.gson.Gson;
import com.nornetia.qram.feature.profile.ProfileFragment;

import core.event.ConsumableEvent;

import h5.k_2;

import i0.A_2;
import i0.F_2;

import java.util.HashMap;

import t5.a_2;

/**
 * Runs one of four profile actions chosen by the code given at construction. Every branch returns
 * k_2.a.
 */
public final class ProfileNavigationAction implements a_2 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileNavigationAction(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object c() {
        int i = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0: {
                k_2 unit;
                // Case 0 writes to mutableOutput and case 1 to mutableEvents. The view model
                // exposes each of these objects under a second field as well.
                profileFragment.getViewModel().mutableOutput.k(new ConsumableEvent(unit = k_2.a));
                return unit;
            }
            case 1: {
                k_2 unit;
                profileFragment.getViewModel().mutableEvents.k(new ConsumableEvent(unit = k_2.a));
                return unit;
            }
            case 2: {
                String passedData = ((Gson) ((h5.d) profileFragment.gsonLazy).getValue()).toJson(profileFragment.getViewModel().homeUseCase.getData());
                HashMap map = new HashMap<>();
                // A null JSON result throws here, before any navigation is attempted.
                if (passedData == null) {
                    throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
                }
                map.put("passedData", passedData);
                F_2 navController = P1.e_2.g(profileFragment);
                A_2 destination = navController.g();
                // Navigates only when the current destination knows this action id. Otherwise
                // nothing happens and no error is raised.
                if (destination != null && destination.g(2131361912) != null) {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("passedData")) {
                        bundle.putString("passedData", (String) map.get("passedData"));
                    }
                    navController.l(2131361912, bundle, null);
                }
                return k_2.a;
            }
            // Every code other than 0, 1 or 2 takes this branch.
            default: {
                // An empty stored user name skips navigation entirely.
                if (profileFragment.getViewModel().profileUseCase.repository.preferenceStore.preferences.getString("profile pref userName key").length() != 0) {
                    String username = profileFragment.getViewModel().profileUseCase.repository.preferenceStore.preferences.getString("profile pref userName key");
                    HashMap map = new HashMap<>();
                    map.put("username", username);
                    F_2 navController = P1.e_2.g(profileFragment);
                    A_2 destination = navController.g();
                    if (destination != null && destination.g(2131361909) != null) {
                        Bundle bundle = new Bundle();
                        if (map.containsKey("username")) {
                            bundle.putString("username", (String) map.get("username"));
                        }
                        navController.l(2131361909, bundle, null);
                    }
                }
                return k_2.a;
            }
        }
    }
}
