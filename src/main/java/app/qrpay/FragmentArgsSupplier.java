/*
 * Zero-argument function bound to one fragment, where kind picks what invoke supplies. Kind 0
 * resolves a SettingsViewModel from the fragment's Koin default scope, and any other kind returns
 * the fragment's arguments Bundle.
 */
package app.qrpay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;

import app.tasks.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsSupplier extends Lambda implements Function0 {
    public final int kind;
    public final GenerateQrDynamicFragment fragment;

    public FragmentArgsSupplier(GenerateQrDynamicFragment cls, int i) {
        super(0);
        this.kind = i;
        this.fragment = cls;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GenerateQrDynamicFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The lookup passes no qualifier and no parameters, so it returns whatever the
                // default scope binds for that class.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(fragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
            default:
                Fragment fragment2 = (Fragment) fragment;
                Bundle bundle = fragment2.getArguments();
                // A fragment with no arguments fails fast here rather than handing null to callers
                // that read the bundle.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
        }
    }
}
