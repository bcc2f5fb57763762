/*
 * Wraps Context.bindService and unbindService and remembers each bound ServiceConnection in a
 * concurrent map, where the same object is both key and value. One shared tracker is created
 * lazily with double-checked locking on a volatile field. Binding refuses stopped packages,
 * records the connection before binding and removes the record if binding fails or throws.
 * Unbinding uses the recorded connection and then forgets it. Connections that are instances of
 * D_2 bypass the map in both directions.
 */
package connection;

import H1.D_2;
import H1.v_2;

import N1.b_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        v_2.h(tracker);
        return tracker;
    }

    public final boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Uses the context's class name as the caller in duplicate warnings and passes no
        // executor, so the executor-free bindService overload is used.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        boolean untracked = serviceConnection instanceof D_2;
        // Connections never recorded, or of type D_2, are unbound directly and the three listed
        // exceptions are swallowed, so a repeated unbind returns quietly.
        if (untracked || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException  | IllegalStateException  | NoSuchElementException unused) {
                return;
            }
        }
        try {
            context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
        } catch (IllegalArgumentException  | IllegalStateException  | NoSuchElementException unused2) {
        } catch (Throwable t) {
            this.connections.remove(serviceConnection);
            throw t;
        }
        this.connections.remove(serviceConnection);
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            boolean equals = "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks an application that is in the stopped state.
                if ((b_2.a(context).k_3.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof D_2)) {
            ServiceConnection existing = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            // Key and value are the same object, so a different existing value means an equal but
            // distinct connection is already recorded. The same object bound twice gives no
            // warning and keeps its entry.
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            boolean bound = false;
            try {
                // The executor overload exists only from API 29, so older devices or a null
                // executor use the executor-free call.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable t) {
                // A bind that throws or returns false drops the record, so a failed bind leaves
                // nothing tracked for a later unbind.
                this.connections.remove(serviceConnection, serviceConnection);
                throw t;
            }
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bound;
        }
        boolean bound = false;
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, serviceConnection);
        } else {
            bound = context.bindService(intent, serviceConnection, flags);
        }
        return bound;
    }
}
