package qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;
import qrcode.result.EncodeResult;

/**
 * One run of the input in a single mode, backed by an EncodeResult.
 */
public final class Segment {
    /**
     * The originating result (reference to the encoder with its input string
     * and charsets).
     */
    public final EncodeResult result;

    /**
     * The encoding mode for this segment.
     */
    public final Mode mode;

    /**
     * The starting index of this segment.
     */
    public final int start;

    /**
     * The character set index.
     */
    public final int eciIndex;

    /**
     * The length of this segment, in characters.
     */
    public final int length;

    /**
     * Create a new segment.
     *
     * @param result The result object.
     * @param start  The start index.
     * @param length The segment length.
     * @param eciIdx The ECI character set index.
     * @param mode   The encoding mode.
     */
    public Segment(final EncodeResult result, final Mode mode,
                   final int start, final int eciIdx, final int length) {
        this.result = result;
        this.mode = mode;
        this.start = start;

        this.eciIndex = eciIdx;
        this.length = length;
    }

    /**
     * Return the length of this segment.
     *
     * @return For BYTE mode the number of bytes of the text in this segment's
     * character set, otherwise the length.
     */
    public int byteLength() {
        // Non-BYTE modes count characters, so the character length is returned unchanged.
        if (this.mode != Mode.BYTE) {
            return this.length;
        }
        // Requires the result to hold an Encoder, or the cast fails.
        final Encoder enc = (Encoder) result.encoder;
        final String chars = enc.input
                .substring(start, start + this.length);

        // The count depends on the segment's charset: "é" is 1 byte in ISO-8859-1 and 2 bytes in
        // UTF-8.
        final byte[] bytes = chars
                .getBytes(enc.charsets.getCharset(eciIndex));
        return bytes.length;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        final Encoder enc = (Encoder) result.encoder;

        final StringBuilder sb = new StringBuilder();
        sb.append(this.mode).append('(');
        // An ECI segment has no text of its own, so its charset name is shown instead.
        if (this.mode == Mode.ECI) {
            sb.append(enc.charsets.getCharset(this.eciIndex)
                    .displayName());
        } else {
            // The start and length index the shared input string, so start + length must not
            // exceed its length.
            final String text = enc.input.substring(start, start + this.length);
            // Characters outside printable ASCII are shown as dots.
            final StringBuilder printable = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                final char ch = text.charAt(i);
                printable.append(ch >= ' ' && ch <= '~' ? ch : '.');
            }
            sb.append(printable.toString());
        }
        return sb.append(')').toString();
    }

}
