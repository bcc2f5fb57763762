package solver;

/**
 * Switch index of the QR encoder's version size category (qrcode.encoder.Encoder.selectVersion):
 * 0 small (version 9), 1 medium (26), anything else large (40).
 */
public final class StringBuilds {

    private StringBuilds() {
    }

    public static int sizeCategory(int size) {
        return size >= 0 && size <= 2 ? size : 2;
    }

    /**
     * A builder started from str (the solver rows' toString).
     */
    public static StringBuilder of(String str) {
        return new StringBuilder(str);
    }

    /**
     * The ordinal table of an enum that was reduced to plain ints: 1 to count
     * (util.mapfmt.ActionTypeSwitchMap).
     */
    public static int[] getValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
