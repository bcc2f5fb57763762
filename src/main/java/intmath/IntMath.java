package intmath;

/**
 * Integer helper of the run-time string tables and state machines in app.security (a static the
 * build outlined from their arithmetic).
 */
public final class IntMath {
    private IntMath() {
    }

    // Index arithmetic of the trailing-byte step of a run-time string table. Not reconstructed: the
    // strings hidden in those tables stay hidden (every table in this tree is empty, so the step is
    // not reached on them).
    public static int combine(int a, int b) {
        throw new UnsupportedOperationException("string-table index arithmetic is not reconstructed");
    }

    // Index arithmetic of the trailing-byte step of a run-time string table. Not reconstructed: the
    // strings hidden in those tables stay hidden (every table in this tree is empty, so the step is
    // not reached on them).
    public static int fold(int a, int b) {
        throw new UnsupportedOperationException("string-table index arithmetic is not reconstructed");
    }
}
