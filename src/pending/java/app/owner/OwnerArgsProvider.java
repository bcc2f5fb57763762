package app.owner;

import android.os.Bundle;

import androidx.fragment.app.q_2;

import com.google.gson.Gson;
import com.nornetia.qram.feature.owner.OwnerFragment;

import app.tasks.SettingsViewModel;

import internal.AbstractLambda;
import internal.ClassRef;
import functions.Callback;

/**
 * Type 0 resolves a SettingsViewModel and type 1 a Gson instance, both by class from the fragment;
 * any other type returns the fragment's argument Bundle.
 */
public final class OwnerArgsProvider extends AbstractLambda implements Callback {
    public final int type;
    public final OwnerFragment fragment;

    public OwnerArgsProvider(OwnerFragment ownerFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = ownerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, ClassRef.of(SettingsViewModel.class));
            case 1:
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, ClassRef.of(Gson.class));
            default:
                q_2 fragment = this.fragment;
                Bundle bundle = fragment.p;
                // Missing arguments fail with IllegalStateException rather than returning null.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
