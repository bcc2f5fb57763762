/*
 * Lazily supplies one of three values for an owner fragment, chosen by the type given at
 * construction: a SettingsViewModel or a Gson instance resolved from the fragment's default Koin
 * scope, or the fragment's argument Bundle.
 */
package app.owner;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.owner.OwnerFragment;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.tasks.SettingsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class OwnerArgsProvider extends Lambda implements Function0 {
    public final int type;
    public final OwnerFragment fragment;

    public OwnerArgsProvider(OwnerFragment ownerFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = ownerFragment;
    }

    @Override
    public final Object invoke() {
        // Types 0 and 1 resolve from Koin with no qualifier and no parameters. Any other type
        // returns the fragment's arguments and throws IllegalStateException if the fragment has
        // none.
        switch (this.type) {
            case 0:
                return ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
            case 1:
                return ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            default:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
