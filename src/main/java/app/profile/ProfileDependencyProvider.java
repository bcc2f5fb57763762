/*
 * Returns, on demand, the objects the profile screen needs, chosen by the action code given at
 * construction. Codes 0 to 5 return parts of the hosting activity's view-model machinery: its
 * ViewModelStore, the intent's extras or its default factory. These come as two identical groups
 * of three, so view models can be scoped to the activity. Codes 6 and 7 resolve a settings view
 * model and the profile view model from the fragment's default Koin scope, and any other code
 * resolves a Gson instance.
 */
package app.profile;

import app.tasks.SettingsViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.nornetia.qram.feature.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileDependencyProvider extends Lambda implements Function0 {
    /**
     * Selects which object invoke returns. Any value above 7 falls through to the Gson lookup.
     */
    public final int action;
    public final ProfileFragment fragment;

    public ProfileDependencyProvider(ProfileFragment profileFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 call requireActivity, so for those codes invoke must run only while the
        // fragment is attached to an activity; otherwise requireActivity throws
        // IllegalStateException.
        int i = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0: {
                ViewModelStore store = profileFragment.requireActivity().getViewModelStore();
                // The check throws if the activity yields a null store, so callers of cases 0 and
                // 3 always receive a non-null ViewModelStore.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                // The activity's default view-model creation extras, which lifecycle 2.4.0 lacks; the
                // intent's extras are the default arguments they would carry.
                return profileFragment.requireActivity().getIntent().getExtras();
            case 2: {
                ViewModelProvider.Factory factory = profileFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 3: {
                ViewModelStore store = profileFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return profileFragment.requireActivity().getIntent().getExtras();
            case 5: {
                ViewModelProvider.Factory factory = profileFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 6:
                // Koin's get resolves by Kotlin class with no qualifier and no parameters. It
                // fails if the scope has no definition registered for that type.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(profileFragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
            case 7:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(profileFragment).get(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, null);
            default:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(profileFragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        }
    }
}
