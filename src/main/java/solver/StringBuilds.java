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
}
