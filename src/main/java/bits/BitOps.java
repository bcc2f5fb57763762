package bits;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class BitOps {
    private BitOps() {
    }

    // a + b + c - d; called as (K & x, x, n, (K | n) & x) or (K & ~m & s, s, m, (m | K) & s).
    public static int combine(int a, int b, int c, int d) {
        return a + b + c - d;
    }

    // a + b + c - d; called as (K & x, x, n, (K | n) & x) or (K & ~m & s, s, m, (m | K) & s).
    public static int mix(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
