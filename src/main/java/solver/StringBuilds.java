package solver;

/**
 * Small shared steps: a builder started from a string, and the ordinal table of an enum that was
 * reduced to plain ints (ordinals 1 to count).
 */
public abstract class StringBuilds {
    public static StringBuilder of(String str) {
        return new StringBuilder(str);
    }

    public static int[] getValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
