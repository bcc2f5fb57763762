package app.tasks;

import android.content.Context;

import com.google.gson.Gson;
import com.nornetia.qram.util.firebase.PermataFirebaseMessage;

import app.prefs.PreferenceStore;

import functions.Callback;

import runtime.AbstractLambda;
import runtime.ClassRef;

/**
 * Callback that uses the message to look up one class, chosen by kind.
 */
public final class DependencyResolver extends AbstractLambda implements Callback {
    public final int kind;
    public final PermataFirebaseMessage message;

    public DependencyResolver(PermataFirebaseMessage permataFirebaseMessage, int kind) {
        super(0);
        this.kind = kind;
        this.message = permataFirebaseMessage;
    }

    @Override
    public final Object call() {
        // kind 0 asks for PreferenceStore, 1 for Gson and 2 for SettingsViewModel. Any other kind
        // asks for Context.
        switch (kind) {
            case 0:
                return com.bumptech.glide.c_2.r(this.message).a(null, null, ClassRef.of(PreferenceStore.class));
            case 1:
                return com.bumptech.glide.c_2.r(this.message).a(null, null, ClassRef.of(Gson.class));
            case 2:
                return com.bumptech.glide.c_2.r(this.message).a(null, null, ClassRef.of(SettingsViewModel.class));
            default:
                return com.bumptech.glide.c_2.r(this.message).a(null, null, ClassRef.of(Context.class));
        }
    }
}
