/*
 * Zero-argument function that returns one thing per variant, fixed at construction. Variants 0, 1
 * and 2 return the host activity's ViewModelStore, its default creation extras and its default
 * ViewModelProvider factory, which are the three inputs a ViewModelProvider is built from. Any
 * other variant returns a Gson resolved from the fragment's Koin default scope.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ActivityDependencyLookup extends Lambda implements Function0 {
    public final int variant;
    public final NotificationListFragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // variants 0 to 2 may only be invoked while it is attached.
        switch (this.variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            default:
                // This is a Koin lookup with no qualifier and no parameters, so a Gson definition
                // must be registered in that scope.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        }
    }

    public ActivityDependencyLookup(NotificationListFragment notificationListFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = notificationListFragment;
    }
}
