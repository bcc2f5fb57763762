/*
 * A thread-safe lazy value. The initializer runs under a lock, and its result is cached in a
 * volatile field that starts as the uninitialized sentinel. Readers that find the field already
 * set skip the lock entirely.
 */
package h5;

import java.io.Serializable;

public final class i_2 implements kotlin.Lazy, Serializable {
    public kotlin.jvm.functions.Function0 j;
    /**
     * `volatile` lets the unlocked fast path see a value once it has been set under the lock.
     */
    public volatile Object k;
    public final Object l;

    public i_2(kotlin.jvm.functions.Function0 initializer) {
        this.j = initializer;
        this.k = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // The instance itself is the lock object.
        this.l = this;
    }

    @Override
    public final Object getValue() {
        Object uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        Object obj = this.k;
        if (obj != uninitialized) {
            return obj;
        }
        // Double-checked locking: compute the value once, then drop the initializer
        synchronized (this.l) {
            obj = this.k;
            if (obj == uninitialized) {
                // `j` becomes null only after `k` has been set, and the recheck above rules that
                // out.
                kotlin.jvm.internal.Intrinsics.checkNotNull(this.j);
                obj = this.j.invoke();
                this.k = obj;
                // Dropping the initializer lets whatever it captured be collected. If `invoke`
                // throws instead, `k` stays unset and `j` is kept, so a later call retries.
                this.j = null;
            }
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return this.k != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        if (this.k != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            // Only an already computed value is printed, so `toString` never runs the initializer.
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
