package format;

/**
 * Shared hash step of the generated navigation classes: the running hash plus the next field's
 * hash, times the multiplier, plus the last value (the action id).
 */
public final class CalendarFormatter {
    /** A builder holding the five parts joined in order (a signed key's start). */
    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }


    private CalendarFormatter() {
    }

    public static int combineHashes(int runningHash, int fieldHash, int multiplier, int last) {
        return (runningHash + fieldHash) * multiplier + last;
    }
}
