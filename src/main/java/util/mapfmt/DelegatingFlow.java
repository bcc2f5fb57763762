/*
 * DataStore decorator that passes reads through unchanged and routes every update through a
 * ScopedSuspendLambda wrapped around the caller's transform.
 */
package util.mapfmt;

import androidx.datastore.core.DataStore;

import app.fragment.ScopedSuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class DelegatingFlow implements DataStore {
    public final DataStore delegate;

    public DelegatingFlow(DataStore dataStore) {
        this.delegate = dataStore;
    }

    // Wraps the transform before handing it to the delegate store.
    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        // The wrapper's second argument is null, and the delegate's suspension result goes back to
        // the caller as it is.
        ScopedSuspendLambda wrappedTransform = new ScopedSuspendLambda(transform, null);
        return this.delegate.updateData(wrappedTransform, continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
