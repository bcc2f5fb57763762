package app.flow;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class StateSelector {
    private StateSelector() {
    }

    // 2a - b - c; called as (x | y, x, y), which gives x ^ y.
    public static int next(int a, int b, int c) {
        return 2 * a - b - c;
    }
}
