package app.util;

/**
 * Shared hash step of the generated navigation classes: the running hash plus the next field's
 * hash, times the multiplier, plus the last value (the action id).
 */
public final class DirectionsHash {

    private DirectionsHash() {
    }

    public static int h(int runningHash, int fieldHash, int multiplier, int last) {
        return (runningHash + fieldHash) * multiplier + last;
    }

    /** The same step under the name the refund approval directions use. */
    public static int combineHash(int runningHash, int fieldHash, int multiplier, int last) {
        return h(runningHash, fieldHash, multiplier, last);
    }
}
