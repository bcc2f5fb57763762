package h5;

import java.io.Serializable;

public final class i_2 implements d, Serializable {
    public t5.a_2 j;
    /**
     * Volatile so the unlocked fast path sees a value published under the lock.
     */
    public volatile Object k;
    public final Object l;

    public i_2(t5.a_2 initializer) {
        this.j = initializer;
        // The sentinel marks the uninitialized state, so null can still be a real computed value.
        this.k = j_2.a;
        this.l = this;
    }

    @Override
    public final Object getValue() {
        j_2 uninitialized = j_2.a;
        Object obj = this.k;
        if (obj != uninitialized) {
            return obj;
        }
        // Double-checked locking: compute the value once, then drop the initializer
        synchronized (this.l) {
            obj = this.k;
            if (obj == uninitialized) {
                u5.i_2.c(this.j);
                obj = this.j.c();
                this.k = obj;
                // Clearing the initializer means it runs at most once and can be collected.
                this.j = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Checks the sentinel directly so that printing never forces computation.
        if (this.k != j_2.a) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
