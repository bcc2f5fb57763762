/*
 * Binder proxy typed as BinderInterface that passes its IBinder, string and int straight to
 * BinderProxyBase.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.BinderProxyBase;

public final class RemoteBinderProxy extends BinderProxyBase implements BinderInterface {
    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
