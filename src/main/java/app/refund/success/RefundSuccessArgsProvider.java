/*
 * Supplies one of two values on demand for the refund success fragment, chosen by the kind given
 * at construction. Kind 0 resolves a Gson instance from the fragment's Koin default scope, and any
 * other kind returns the fragment's arguments Bundle.
 */
package app.refund.success;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RefundSuccessArgsProvider extends Lambda implements Function0 {
    public final int kind;
    public final FragmentRefundSuccess fragment;

    public RefundSuccessArgsProvider(FragmentRefundSuccess fragmentRefundSuccess, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragmentRefundSuccess;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Koin looks the type up with no qualifier and no parameters, so the scope must
                // already define a Gson binding or the lookup fails.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            default:
                Fragment navArgsFragment = this.fragment;
                Bundle bundle = navArgsFragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // A fragment shown without arguments fails here with IllegalStateException instead
                // of handing out null.
                throw new IllegalStateException("Fragment " + navArgsFragment + " has null arguments");
        }
    }
}
