/*
 * Serves the activity-scoped ViewModel pieces a fragment needs, chosen by kind: the store, the
 * creation extras or the factory. Each is read from the activity hosting the fragment at the
 * moment invoke runs, not captured at construction.
 */
package feature.dialog.datefilter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies values from the hosting activity by kind: its ViewModel store (0),
// another of its ViewModel values (1) or its default ViewModel provider factory (others).
public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final BottomDateDialogFilter fragment;

    public ActivityViewModelSource(BottomDateDialogFilter bottomDateDialogFilter, int kind) {

        // Declares this lambda as taking no arguments.
        super(0);
        this.kind = kind;
        this.fragment = bottomDateDialogFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run after attachment.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
