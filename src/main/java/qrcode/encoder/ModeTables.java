package qrcode.encoder;

import java.nio.charset.Charset;

/**
 * The character tables of the QR modes that the encoder copy asks: the ALPHANUMERIC code of each
 * ASCII character below '`' (-1 where the mode has none; the 45 characters of the QR standard),
 * and whether a text is only double-byte Shift_JIS (KANJI mode).
 */
public final class ModeTables {

    /** The ALPHANUMERIC characters in code order (code 0 is '0', code 44 is ':'). */
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    public static final int[] alphanumericTable = new int[96];

    static {
        for (int c = 0; c < alphanumericTable.length; c++) {
            alphanumericTable[c] = ALPHANUMERIC.indexOf(c);
        }
    }

    private ModeTables() {
    }

    /** True when text encodes in Shift_JIS as byte pairs that all lead with 0x81-0x9F or 0xE0-0xEB. */
    public static boolean isKanji(String text) {
        final Charset shiftJis;
        try {
            shiftJis = Charset.forName("Shift_JIS");
        } catch (RuntimeException e) {
            return false;
        }
        if (!shiftJis.newEncoder().canEncode(text)) {
            return false;
        }
        final byte[] bytes = text.getBytes(shiftJis);
        if (bytes.length % 2 != 0) {
            return false;
        }
        for (int i = 0; i < bytes.length; i += 2) {
            final int lead = bytes[i] & 0xFF;
            if ((lead < 0x81 || lead > 0x9F) && (lead < 0xE0 || lead > 0xEB)) {
                return false;
            }
        }
        return true;
    }
}
