/*
 * A single version value that is ordered, compared and hashed by one packed integer and printed as
 * its dotted string. The constructor always stores the same number, so every instance is equal to
 * every other.
 */
package h5;

public final class c_2 implements Comparable {
    public static final c_2 k = new c_2();
    public final int j;

    public c_2() {
        // 2.1.20 packed as (major << 16) + (minor << 8) + patch
        this.j = 131348;
    }

    @Override
    public final int compareTo(Object obj) {
        c_2 other = (c_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // The result is the difference of the packed numbers, whose sign gives the order; with
        // both equal to 131348 it is always 0.
        return this.j - other.j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        c_2 other = obj instanceof c_2 ? (c_2) obj : null;
        if (other == null || this.j != other.j) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.j;
    }

    @Override
    public final String toString() {
        return "2.1.20";
    }
}
