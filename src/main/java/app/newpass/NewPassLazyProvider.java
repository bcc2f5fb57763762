/*
 * Supplies values for the fragment's lazy properties. Variant 0 resolves Gson from the fragment's
 * Koin default scope, and any other variant returns the fragment's argument Bundle.
 */
package app.newpass;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NewPassLazyProvider extends Lambda implements Function0 {
    // 0 provides the Gson instance, other values the fragment arguments
    public final int classId;
    public final NewPassFirstStepFrag fragment;

    public NewPassLazyProvider(NewPassFirstStepFrag newPassFirstStepFrag, int i) {
        super(0);
        this.classId = i;
        this.fragment = newPassFirstStepFrag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // No qualifier and no parameters are given, so the scope's unqualified Gson
                // definition is the one returned.
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            default:
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                // Arguments are mandatory. If they are absent, the call throws
                // IllegalStateException naming the fragment instead of returning null.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
