/*
 * A zero-argument Kotlin function that fetches one dependency from the Koin container of the given
 * message, picking the type by kind: 0 gives a PreferenceStore, 1 Gson, 2 a SettingsViewModel, and
 * any other value the Context.
 */
package app.tasks;

import android.content.Context;

import com.google.gson.Gson;
import com.nornetia.qram.util.firebase.PermataFirebaseMessage;

import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DependencyResolver extends Lambda implements Function0 {
    public final int kind;
    public final PermataFirebaseMessage message;

    public DependencyResolver(PermataFirebaseMessage permataFirebaseMessage, int kind) {
        // super(0) declares the arity of zero that Function0 requires.
        super(0);
        this.kind = kind;
        this.message = permataFirebaseMessage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Null qualifier and null parameters ask the container for its default,
                // unqualified definition of the class.
                return this.message.getKoin().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            case 1:
                return this.message.getKoin().get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            case 2:
                return this.message.getKoin().get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
            default:
                return this.message.getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        }
    }
}
