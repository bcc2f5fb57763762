package padding;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class PadOps {
    private PadOps() {
    }

    // The bytes past the last whole four-byte word.
    public static int tail(int length) {
        return length % 4;
    }
}
