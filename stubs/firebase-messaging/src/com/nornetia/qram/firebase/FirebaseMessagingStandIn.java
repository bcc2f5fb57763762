package com.nornetia.qram.firebase;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.ShadowConstants;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's token service. The real
 * FirebaseMessaging.getInstance().getToken() needs a configured FirebaseApp, Google Play services
 * and Google's servers, none of which a Robolectric run has. This Robolectric shadow (installed by
 * src/test/resources/robolectric.properties) gives one token per app install, as Firebase does,
 * and, as Firebase does when it has made a new token, hands it to the app's messaging service
 * (the manifest's com.google.firebase.MESSAGING_EVENT service) through onNewToken. The app sends
 * it to the backend (register-fcm); the backend stand-in records it (BackendStandIn.fcmIdOf).
 */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class FirebaseMessagingStandIn {
    private static FirebaseMessaging instance;
    private static String token;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = allocate();
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        if (token == null) {
            token = "standin-fcm-" + UUID.randomUUID();
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    /** The token given to this install, or null if none was asked for yet. */
    public static String currentToken() {
        return token;
    }

    /** Each test's app is a new install: no token yet (the test host calls this as each test's app ends). */
    public static void reset() {
        token = null;
    }

    private static void deliverNewToken(String newToken) {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        for (ResolveInfo info : services) {
            try {
                Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
                ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
                ((FirebaseMessagingService) controller.get()).onNewToken(newToken);
                controller.destroy();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * FirebaseMessaging's constructor needs the Firebase components; the instance is made without
     * it and given this stand-in as its shadow, so that its calls come here.
     */
    private static FirebaseMessaging allocate() {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            FirebaseMessaging messaging = (FirebaseMessaging) unsafe.getClass().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, FirebaseMessaging.class);
            Field shadow = FirebaseMessaging.class.getDeclaredField(ShadowConstants.CLASS_HANDLER_DATA_FIELD_NAME);
            shadow.setAccessible(true);
            shadow.set(messaging, new FirebaseMessagingStandIn());
            return messaging;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
