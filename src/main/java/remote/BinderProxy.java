/*
 * Wraps an IBinder as both an IInterface and a RemoteService, with transact as its one call path.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy that sends transactions to a remote binder and returns the reply parcel.
 */
public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Sends a blocking call (flags 0) and returns the reply after readException has rethrown any
     * exception the remote side wrote into it. The input parcel is always recycled, so callers
     * must not reuse it. The returned reply belongs to the caller, who must recycle it.
     */
    public final Parcel transact(Parcel inputParcel, int transactionCode) throws RemoteException {
        Parcel outputParcel = Parcel.obtain();
        try {
            binder.transact(transactionCode, inputParcel, outputParcel, 0);
            outputParcel.readException();
        } catch (RuntimeException e) {
            outputParcel.recycle();
            throw e;
        } finally {
            inputParcel.recycle();
        }
        return outputParcel;
    }
}
