package qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.common.ECIEncoderSet;

/**
 * State represented as a node in the graph, encoding one or more characters.
 */
public final class EncodeNode {

    /**
     * The encoding mode used in this node.
     */
    public final Mode mode;

    /**
     * The start index in the input string of this node's text.
     */
    public final int start;

    /**
     * The ECI used in this node.
     * This is taken from the previous node unless this node is in BYTE mode
     * or has no previous node; then the given index is used.
     */
    public final int eciIndex;

    /**
     * The number of characters in this node.
     */
    public final int length;

    /**
     * Reference to previous node in path.
     */
    public final EncodeNode previous;

    /**
     * Total cost of the path ending in this node, in bits.
     */
    public final int cost;

    /**
     * Create a new node based on a previous one in the path graph.
     *
     * The cost is the previous node's cost plus, when a new block begins,
     * the mode indicator and character count bits, plus the bits needed for
     * this node's characters.
     *
     * @param enc     The encoder instance.
     * @param mode    The encoding mode for this node.
     * @param start   The start position in the input string.
     * @param eci     The ECI index for this node.
     * @param length  The length of the input in this node.
     * @param prev    An optional reference to the previous node in the path.
     * @param version The QR version for this node.
     */
    public EncodeNode(final Encoder enc, final Mode mode,
               final int start, final int eci, final int length,
               final EncodeNode prev, final Version version) {
        this.mode = mode;
        this.start = start;

        // BYTE nodes and the first node take the given ECI. Every other mode inherits the previous
        // node's ECI, so a run of non-BYTE nodes never changes the character set.
        this.eciIndex = (mode != Mode.BYTE && prev != null)
            ? prev.eciIndex : eci;
        this.length = length;
        this.previous = prev;

        // Cost is cumulative: it counts every bit of the path up to and including this node's
        // characters.
        int cost = (prev != null) ? prev.cost : 0;

        // If this node's mode is not within it's predecessor's mode or ECI,
        // we're creating a new block. Account for the mode indicator bits here.
        final boolean eciModeSwitch = (mode == Mode.BYTE && prev == null
                && this.eciIndex != 0)
                || (prev != null && this.eciIndex != prev.eciIndex);
        // A new block costs a 4-bit mode indicator plus a character count field, whose width
        // depends on the mode and the version.
        if (prev == null
                || mode != prev.mode
                || eciModeSwitch) {
            cost += 4 + mode.getCharacterCountBits(version);
        }

        switch (mode) {
            case KANJI: {
                cost += 13;
                break;
            }
            case ALPHANUMERIC: {
                // Two alphanumeric characters pack into 11 bits and a lone one into 6.
                cost += (this.length != 1) ? 11 : 6;
                break;
            }
            case NUMERIC: {
                // Digits are priced in groups: 1 digit costs 4 bits, 2 digits 7 and 3 digits 10.
                cost += (this.length == 1) ? 4
                        : (this.length == 2) ? 7
                        : 10;
                break;
            }
            case BYTE: {
                final ECIEncoderSet encoders = enc.charsets;
                // The cost uses the byte count in the chosen charset, so a character that encodes
                // to 2 bytes costs 16 bits.
                final byte[] bytes = enc.input.substring(start, start + length)
                        .getBytes(encoders.getCharset(eci));

                cost += 8 * bytes.length;
                // A change of ECI adds 12 more bits on top of the block header.
                if (eciModeSwitch) {
                    cost += 12;
                }
                break;
            }
            // ECI nodes add no character bits; any header cost comes from the block check above.
            case ECI: {
                break;
            }

            default: {
                break;
            }
        }

        this.cost = cost;
    }

}
