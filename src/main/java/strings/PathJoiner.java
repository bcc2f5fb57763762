package strings;

/** String concatenation helper of the keypad handlers. */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String append(String str, String str2) {
        return str + str2;
    }
}
