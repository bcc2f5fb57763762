package app.qrpay.ui;

import com.google.gson.Gson;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import app.tasks.SettingsViewModel;

import functions.Callback;
import kotlinjvm.AbstractLambda;
import kotlinjvm.ClassRef;

/**
 * Lazy provider for the notification fragment. Type 0 resolves Gson, and any other type resolves
 * SettingsViewModel.
 */
public final class GsonProvider extends AbstractLambda implements Callback {
    public final QrPayNotificationFragment fragment;
    public final int type;

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // Each call resolves again. Caching is up to the lazy wrapper that holds this
                // provider.
                return com.bumptech.glide.c_2.r(fragment).resolve(null, null, ClassRef.of(Gson.class));
            }
            default: {
                return com.bumptech.glide.c_2.r(fragment).resolve(null, null, ClassRef.of(SettingsViewModel.class));
            }
        }
    }

    public GsonProvider(QrPayNotificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
        // Arity 0 matches the no-argument invoke.
        super(0);
    }
}
