package app.profile;

import app.tasks.SettingsViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.nornetia.qram.feature.profile.ProfileFragment;

import t5.a_2;

import u5.i_2;
import u5.j_2;
import u5.s_2;

/**
 * Supplies lazily requested dependencies by code. Codes 0 to 2 and 3 to 5 are two identical sets:
 * the activity's ViewModelStore, its d() result and its default factory. Codes 6 to 8 resolve by
 * class through c_2.r(fragment).
 */
public final class ProfileDependencyProvider extends j_2 implements a_2 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileDependencyProvider(ProfileFragment profileFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object c() {
        int i = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these codes must only be used after attach.
                ViewModelStore store = profileFragment.requireActivity().getViewModelStore();
                i_2.e(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                return profileFragment.requireActivity().d();
            case 2: {
                ViewModelProvider.Factory factory = profileFragment.requireActivity().getDefaultViewModelProviderFactory();
                i_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                ViewModelStore store = profileFragment.requireActivity().getViewModelStore();
                i_2.e(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return profileFragment.requireActivity().d();
            case 5: {
                ViewModelProvider.Factory factory = profileFragment.requireActivity().getDefaultViewModelProviderFactory();
                i_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 6:
                return com.bumptech.glide.c_2.r(profileFragment).a(null, null, s_2.a(SettingsViewModel.class));
            case 7:
                return com.bumptech.glide.c_2.r(profileFragment).a(null, null, s_2.a(ProfileViewModel.class));
            // Any code above 7 resolves Gson.
            default:
                return com.bumptech.glide.c_2.r(profileFragment).a(null, null, s_2.a(Gson.class));
        }
    }
}
