/*
 * Resolves a dependency from the Koin default scope of a notification fragment, chosen by type: 0
 * returns the Gson instance and any other value returns a SettingsViewModel. Each invoke performs
 * a new scope lookup.
 */
package app.qrpay.ui;

import com.google.gson.Gson;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import app.tasks.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class GsonProvider extends Lambda implements Function0 {
    public final QrPayNotificationFragment fragment;
    public final int type;

    @Override
    public final Object invoke() {
        // Only 0 is special; every other type value falls to the default branch.
        switch (type) {
            case 0: {
                return ComponentCallbackExtKt.getDefaultScope(fragment).get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            }
            default: {
                return ComponentCallbackExtKt.getDefaultScope(fragment).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
            }
        }
    }

    public GsonProvider(QrPayNotificationFragment fragment, int type) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.type = type;
        this.fragment = fragment;
    }
}
