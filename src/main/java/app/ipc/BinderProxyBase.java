package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of a binder proxy: keeps the remote binder, its interface descriptor and a code given by
 * the subclass.
 */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
