/*
 * Supplies lazily requested values for the home fragment, one kind per type. Types 0 and 3 return
 * the host activity's ViewModelStore, 1 and 4 its default creation extras, and 2 and 5 its default
 * factory. Type 6 returns a Gson instance from the fragment's Koin default scope, and every other
 * type returns a SettingsViewModel from that scope. The activity-backed cases call
 * requireActivity, so they throw IllegalStateException if the fragment is not attached.
 */
package app.home.presenter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.nornetia.qram.feature.home.HomeFragment;

import app.tasks.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction and switched on at each call, so one instance always returns the same
     * kind of value.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeViewModelProvider(HomeFragment homeFragment, int i7) {
        super(0);
        this.type = i7;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                // A null store fails here with a NullPointerException carrying this expression
                // text, rather than later in the caller.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            case 3:
                ViewModelStore store2 = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store2, "requireActivity().viewModelStore");
                return store2;
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                ViewModelProvider.Factory factory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory2, "requireActivity().defaultViewModelProviderFactory");
                return factory2;
            case 6:
                // Resolved by class alone, with no qualifier and no parameters, from the scope
                // tied to the fragment.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            default:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
        }
    }
}
