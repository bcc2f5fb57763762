package app.security;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class QuadMixer {
    private QuadMixer() {
    }

    // Sum of the four words; called as (x, y, 1, ~x | ~y), which gives x | y.
    public static int combine(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
