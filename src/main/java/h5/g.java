/*
 * Wraps a non-null throwable as a failure value, with equality and hash taken from the throwable
 * itself.
 */
package h5;

import java.io.Serializable;

public final class g implements Serializable {
    public final Throwable j;

    public g(Throwable exception) {
        // A null argument is rejected here, so the `hashCode` below never sees null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        this.j = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof g) && kotlin.jvm.internal.Intrinsics.areEqual(this.j, ((g) obj).j);
    }

    @Override
    public final int hashCode() {
        return this.j.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.j + ')';
    }
}
