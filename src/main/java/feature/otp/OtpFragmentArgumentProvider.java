/*
 * Supplies two lazily needed values for a CustomOtpFragment, and the caseId given at construction
 * picks which one. Case 0 resolves Gson from the fragment's Koin default scope. Any other id
 * returns the fragment's argument Bundle.
 */
package feature.otp;

import android.os.Bundle;

import com.google.gson.Gson;
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OtpFragmentArgumentProvider extends Lambda implements Function0 {
    public final int caseId;
    public final CustomOtpFragment fragment;

    public OtpFragmentArgumentProvider(CustomOtpFragment customOtpFragment, int i) {
        super(0);
        this.caseId = i;
        this.fragment = customOtpFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                CustomOtpFragment customOtpFragment = this.fragment;
                // The Koin lookup uses no qualifier and no parameters, so it returns whatever Gson
                // definition the default scope resolves.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(customOtpFragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            default:
                CustomOtpFragment customOtpFragment2 = this.fragment;
                Bundle bundle = customOtpFragment2.getArguments();
                // A fragment built without arguments cannot supply them, and asking for them
                // throws IllegalStateException naming the fragment.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + customOtpFragment2 + " has null arguments");
        }
    }
}
