package bitops;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class BitOps {
    private BitOps() {
    }

    // a + b + c - d; called as (K & x, x, n, (K | n) & x) or (K & ~m & s, s, m, (m | K) & s).
    public static int blend(int a, int b, int c, int d) {
        return a + b + c - d;
    }

    // Index arithmetic of the trailing-byte step of a run-time string table. Not reconstructed: the
    // strings hidden in those tables stay hidden (every table in this tree is empty, so the step is
    // not reached on them).
    public static int merge(int a, int b) {
        throw new UnsupportedOperationException("string-table index arithmetic is not reconstructed");
    }

    // a + b + c - d; called as (K & x, x, n, (K | n) & x) or (K & ~m & s, s, m, (m | K) & s).
    public static int merge(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
