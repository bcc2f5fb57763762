/*
 * Carries out one of four profile-screen actions, chosen by the action code, when invoked with no
 * arguments. Codes 0 and 1 push a one-shot event onto the view model's output or events stream.
 * Code 2 serialises the cached outlet list to JSON and navigates with it as an argument. Any other
 * code navigates with the stored user name, but only if one is saved. Each navigation first checks
 * that the current destination defines the action.
 */
package app.profile;

import android.os.Bundle;

import com.google.gson.Gson;
import com.nornetia.qram.feature.profile.ProfileFragment;

import core.event.ConsumableEvent;

import kotlin.Unit;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction implements Function0 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileNavigationAction(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0: {
                Unit unit;
                // The value goes to the stream the view model exposes as output. LiveData.setValue
                // must be called on the main thread.
                profileFragment.getViewModel().mutableOutput.setValue(new ConsumableEvent(unit = Unit.INSTANCE));
                return unit;
            }
            case 1: {
                Unit unit;
                profileFragment.getViewModel().mutableEvents.setValue(new ConsumableEvent(unit = Unit.INSTANCE));
                return unit;
            }
            case 2: {
                // gsonLazy is resolved on first use. The whole cached outlet list becomes one JSON
                // string, so the receiving screen has to parse it back with a matching type.
                String passedData = ((Gson) ((kotlin.Lazy) profileFragment.gsonLazy).getValue()).toJson(profileFragment.getViewModel().homeUseCase.getCachedOutletList());
                HashMap map = new HashMap<>();
                // A null JSON string is refused before any navigation happens, because the
                // destination's passedData argument is non-null.
                if (passedData == null) {
                    throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
                }
                map.put("passedData", passedData);
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(profileFragment);
                NavDestination destination = navController.getCurrentDestination();
                // navigate throws if the current destination has no such action. Skipping the call
                // instead makes a repeated trigger, made after the screen has already moved on, do
                // nothing.
                if (destination != null && destination.getAction(2131361912) != null) {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("passedData")) {
                        bundle.putString("passedData", (String) map.get("passedData"));
                    }
                    navController.navigate(2131361912, bundle, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // If the stored user name is empty, nothing happens and Unit is returned.
                // Otherwise the name is read again and passed as the username argument.
                if (profileFragment.getViewModel().profileUseCase.profileRepository.cacheDataSource.preferenceHelper.getString("profile pref userName key").length() != 0) {
                    String username = profileFragment.getViewModel().profileUseCase.profileRepository.cacheDataSource.preferenceHelper.getString("profile pref userName key");
                    HashMap map = new HashMap<>();
                    map.put("username", username);
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(profileFragment);
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getAction(2131361909) != null) {
                        Bundle bundle = new Bundle();
                        if (map.containsKey("username")) {
                            bundle.putString("username", (String) map.get("username"));
                        }
                        navController.navigate(2131361909, bundle, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
