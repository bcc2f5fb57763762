package align;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class Aligner {
    private Aligner() {
    }

    // The bytes past the last whole four-byte word.
    public static int align(int length) {
        return length % 4;
    }

    // The bytes past the last whole four-byte word.
    public static int alignUp(int length) {
        return length % 4;
    }

    // The bytes past the last whole four-byte word.
    public static int offset(int length) {
        return length % 4;
    }

    // The bytes past the last whole four-byte word.
    public static int remainder(int length) {
        return length % 4;
    }

    // The bytes past the last whole four-byte word.
    public static int tail(int length) {
        return length % 4;
    }
}
