/*
 * An immutable, serializable pair of two nullable values with value-based equality and a "(first,
 * second)" text form.
 */
package h5;

import java.io.Serializable;

public final class f_2 implements Serializable {
    public final Object j;
    public final Object k;

    public f_2(Object obj, Object obj2) {
        this.j = obj;
        this.k = obj2;
    }

    @Override
    public final String toString() {
        return "(" + this.j + ", " + this.k + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) obj;
        // `areEqual` treats two nulls as equal and otherwise calls `equals`, so null parts compare
        // safely.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.j, other.j)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.k, other.k)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.j;
        int i = 0;
        // The hash is 31 × hash(first) + hash(second), with null counting as 0; for example,
        // (null, x) with x hashing to 5 gives 5.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.k;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }
}
