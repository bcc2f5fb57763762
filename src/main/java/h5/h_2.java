/*
 * Holds one raw outcome, which is either a `g` failure wrapper or any other value treated as
 * success, and can print either form.
 */
package h5;

import java.io.Serializable;

public final class h_2 implements Serializable {
    public final Object j;

    public h_2(Object obj) {
        this.j = obj;
    }

    /**
     * Takes the raw outcome, not an `h_2`, and returns the wrapped throwable for a failure or null
     * for any success.
     */
    public static final Throwable a(Object obj) {
        if (obj instanceof g) {
            return ((g) obj).j;
        }
        return null;
    }

    @Override
    public final String toString() {
        Object obj = this.j;
        if (obj instanceof g) {
            return ((g) obj).toString();
        }
        // A null success prints as "Success(null)".
        return "Success(" + obj + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof h_2) && kotlin.jvm.internal.Intrinsics.areEqual(this.j, ((h_2) obj).j);
    }

    @Override
    public final int hashCode() {
        Object obj = this.j;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }
}
