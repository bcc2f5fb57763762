package ops;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class MaskMath {
    private MaskMath() {
    }

    // a + b + c - d; called as (K & x, x, n, (K | n) & x) or (K & ~m & s, s, m, (m | K) & s).
    public static int merge(int a, int b, int c, int d) {
        return a + b + c - d;
    }
}
