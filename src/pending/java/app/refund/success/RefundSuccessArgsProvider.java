package app.refund.success;

import android.os.Bundle;

import androidx.fragment.app.q_2;

import com.google.gson.Gson;
import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A lazy producer for the fragment. Kind 0 yields a Gson instance from the dependency lookup, and
 * any other kind yields the fragment's argument Bundle.
 */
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
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, Reflection.getOrCreateKotlinClass(Gson.class));
            default:
                q_2 navArgsFragment = this.fragment;
                Bundle bundle = navArgsFragment.p;
                // The arguments are required. A fragment created without them fails here, before
                // passedData is ever read.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + navArgsFragment + " has null arguments");
        }
    }
}
