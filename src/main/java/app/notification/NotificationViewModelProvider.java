/*
 * Zero-argument lambda that supplies, by kind, what a fragment needs to reach shared view models.
 * Kinds 0 to 5 read from the host activity, so any view model resolved with them lives in the
 * activity's store and is shared with the activity's other fragments. Kind 6 and above fetch
 * objects from the fragment's Koin default scope instead.
 */
package app.notification;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.tasks.SettingsViewModel;

import com.nornetia.qram.feature.notification.NotificationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationViewModelProvider(NotificationFragment notificationFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Kinds 0 to 2 and kinds 3 to 5 return the same three values in the same order: the
        // activity's view model store, its default creation extras and its default factory.
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 to 5 may only be invoked while it is.
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 3: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 6:
                // Kind 6 resolves UtilityHelperHolder, and every kind above 6 resolves
                // SettingsViewModel, both with no qualifier and no parameters; the scope must hold
                // a definition for the type or the get call fails.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(UtilityHelperHolder.class), null, null);
            default:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
        }
    }
}
