/*
 * Supplies either the host activity's view model store, creation extras or default factory, or a
 * Gson instance from Koin, depending on the variant fixed at construction. Each call to invoke
 * reads from the fragment's activity at that moment, so the fragment must be attached, since
 * requireActivity throws otherwise.
 */
package app.calendar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 and 3 give the view model store, 1 and 4 the creation
     * extras, 2 and 5 the factory, and any other value the Gson object.
     */
    public final int variant;
    public final CalendarFragment fragment;

    public ActivityViewModelProvider(CalendarFragment calendarFragment, int variant) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // Throws NullPointerException carrying the quoted expression text if the activity
                // returned a null store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                // The extras are returned without the null check the store and factory branches
                // apply.
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 3:
                ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            default:
                // Resolves Gson from the fragment's default Koin scope, with no qualifier and no
                // parameters.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        }
    }
}
