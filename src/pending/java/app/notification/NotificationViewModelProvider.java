package app.notification;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.tasks.SettingsViewModel;

import com.nornetia.qram.feature.notification.NotificationFragment;

import functions.Callback;

import internals.AbstractLambda;
import internals.ClassRef;
import internals.NullChecks;

/**
 * Kinds 0–2 and 3–5 each supply the store, creation extras and factory of the hosting activity, so
 * those view models are shared at activity scope. Kind 6 resolves UtilityHelperHolder; any other
 * kind resolves SettingsViewModel.
 */
public final class NotificationViewModelProvider extends AbstractLambda implements Callback {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationViewModelProvider(NotificationFragment notificationFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The same holds for every kind up to 5.
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                NullChecks.checkExpression(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                NullChecks.checkExpression(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 3: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                NullChecks.checkExpression(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                NullChecks.checkExpression(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 6:
                // Resolves a UtilityHelperHolder for this fragment, with both other arguments
                // null.
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, ClassRef.of(UtilityHelperHolder.class));
            default:
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, ClassRef.of(SettingsViewModel.class));
        }
    }
}
