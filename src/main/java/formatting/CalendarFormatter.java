package formatting;

/**
 * Start of a signed request payload: the five parts joined in order into a builder the caller
 * goes on appending to.
 */
public final class CalendarFormatter {
    private CalendarFormatter() {
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
