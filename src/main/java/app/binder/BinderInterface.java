package app.binder;

import android.os.IInterface;

/**
 * The remote interface that RemoteBinderProxy stands for.
 */
public interface BinderInterface extends IInterface {
}
