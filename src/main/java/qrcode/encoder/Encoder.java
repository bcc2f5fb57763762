package qrcode.encoder;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.common.ECIEncoderSet;
import qrcode.result.EncodeResult;
import com.google.zxing.WriterException;
import solver.StringBuilds;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * QR code encoding class.
 * <p>
 * Using dynamic programming, a directed graph consisting of various encode
 * modes (NUMERIC, ALPHANUMERIC, KANJI and BYTE) and / or ECI designators is
 * constructed, producing the least possible number of total bits through
 * the path.
 */
public final class Encoder {

    /**
     * The GS1 flag given at construction.
     */
    public final boolean gs1;

    /**
     * The input string.
     */
    public final String input;

    /**
     * The set of character set encoders for this encode task.
     */
    public final ECIEncoderSet charsets;

    /**
     * The input version size category.
     */
    public final int version;

    /**
     * Create a new encoder from the specified input.
     *
     * @param input           The input text.
     * @param defaultEncoding The default encoding for the input.
     * @param gs1             The GS1 flag.
     * @param version         The input QR version size category.
     */
    public Encoder(final String input, final Charset defaultEncoding,
            final boolean gs1, final int version) {
        this.input = input;

        this.gs1 = gs1;
        this.charsets = new ECIEncoderSet(input, defaultEncoding, -1);
        this.version = version;
    }

    /**
     * Insert the specified Node into the graph, unless a cheaper one with the
     * same end position, ECI and mode is already there.
     *
     * @param nodes Our directed graph of encode nodes.
     * @param start The starting index.
     * @param next  The node to insert.
     */
    public static void insertNode(final EncodeNode[][][] nodes, final int start,
                    final EncodeNode next) {
        // Nodes are keyed by end position (start + length), so slot len holds complete paths. The
        // end position must not exceed the input length.
        final EncodeNode[][] slot = nodes[start + next.length];

        // Within a slot, nodes are keyed by ECI and then by mode. Only the cheapest node per key
        // survives.
        final EncodeNode[] pred = slot[next.eciIndex];
        final int predIdx;
        switch (next.mode) {
            case BYTE:
                // The loops in encode run modes 0 to 3 over these same slots. A new mode needs a
                // slot here and a larger last array dimension.
                predIdx = 3;
                break;
            case NUMERIC:
                predIdx = 2;
                break;
            case ALPHANUMERIC:
                predIdx = 1;
                break;
            case KANJI:
                predIdx = 0;
                break;
            default:
                // Only the four data modes have slots, so ECI nodes are never inserted.
                throw new IllegalStateException("Illegal mode " + next.mode);
        }

        // On a tie, the node already in the slot is kept.
        if (pred[predIdx] == null
                || pred[predIdx].cost > next.cost) {
            pred[predIdx] = next;
        }
    }

    /**
     * Return true if we can encode the specified character, given the
     * specified mode.
     *
     * @param mode The input mode.
     * @param c    The character value.
     * @return True if we can encode this character for the mode, false
     * otherwise.
     */
    public static boolean canEncode(final Mode mode, final char c) {
        switch (mode) {
            case NUMERIC:
                return (c >= '0' && c <= '9');

            case ALPHANUMERIC:
                // Only characters below '`' are looked up, which keeps the index in range and
                // rejects lowercase. A -1 entry marks a character that cannot be encoded.
                return (c < '`' ? ModeTables.alphanumericTable[c] : -1) != -1;

            case KANJI:
                return ModeTables.isKanji(String.valueOf(c));

            case BYTE:
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * Select the QR version (9, 26 or 40) for the given size category.
     *
     * @param size The size category value.
     * @return The QR version for this category.
     */
    public static Version selectVersion(final int size) {
        // Category 0 gives version 9, category 1 gives 26, and any other value gives 40.
        final int dataCategory = StringBuilds.sizeCategory(size);

        switch (dataCategory) {
            case 0:
                return Version.getVersionForNumber(9);

            case 1:
                return Version.getVersionForNumber(26);

            default:
                break;
        }
        return Version.getVersionForNumber(40);
    }

    /**
     * Given our current node, add the nodes that encode the next characters
     * in BYTE mode (one per usable character set), KANJI, ALPHANUMERIC and
     * NUMERIC mode.
     *
     * @param version The QR version.
     * @param nodes   Our directed graph of encode nodes.
     * @param start   The starting index.
     * @param prev    Our input node.
     */
    public final void encodeFrom(final Version version, final EncodeNode[][][] nodes,
                            final int start, final EncodeNode prev) {

        final int numEncoders = charsets.length();
        int beg = 0;
        int end = numEncoders;

        // A fixed character set index, when set and able to encode this
        // character, is the only one tried for BYTE mode.
        if (charsets.getPriorityEncoderIndex() >= 0
                && charsets.canEncode(input.charAt(start), charsets.getPriorityEncoderIndex())) {
            end = charsets.getPriorityEncoderIndex() + 1;
            beg = charsets.getPriorityEncoderIndex();
        }

        // BYTE mode, one node per character set that can encode the character.
        for (int eci = beg; eci < end; eci++) {
            if (charsets.canEncode(input.charAt(start), eci)) {
                insertNode(nodes, start,
                        new EncodeNode(this, Mode.BYTE,
                                start, eci, 1, prev, version));
            }
        }

        // Kanji mode.
        if (canEncode(Mode.KANJI, input.charAt(start))) {
            insertNode(nodes, start,
                    new EncodeNode(this, Mode.KANJI, start, 0, 1, prev, version));
        }

        // Alphanumeric mode.
        final int len = input.length();
        if (canEncode(Mode.ALPHANUMERIC, input.charAt(start))) {
            // Alphanumeric nodes take at most two characters, the pair that EncodeNode prices at
            // 11 bits.
            final int cnt = (start + 1 < len
                    && canEncode(Mode.ALPHANUMERIC, input.charAt(start + 1)))
                            ? 2 : 1;

            insertNode(nodes, start,
                    new EncodeNode(this, Mode.ALPHANUMERIC,
                            start, 0, cnt, prev, version));
        }

        // Numeric mode.
        if (canEncode(Mode.NUMERIC, input.charAt(start))) {
            // Numeric nodes take up to three digits, matching the 10-bit group. They take fewer
            // near the end or before a non-digit.
            int cnt = 1;
            if (start + 1 < len
                    && canEncode(Mode.NUMERIC, input.charAt(start + 1))) {
                ++cnt;
                if (start + 2 < len
                        && canEncode(Mode.NUMERIC, input.charAt(start + 2))) {
                    ++cnt;
                }
            }

            insertNode(nodes, start,
                    new EncodeNode(this, Mode.NUMERIC, start, 0, cnt, prev, version));
        }
    }

    /**
     * The encoding driver method.
     *
     * @param version The QR version.
     * @return The encoding result.
     * @throws WriterException Thrown when no path encodes the whole input.
     */
    public final EncodeResult encode(final Version version) throws WriterException {
        final int len = input.length();
        final CharsetEncoder[] lookup = new CharsetEncoder[charsets.length()];
        // The dimensions are end position 0..len, ECI index and mode slot. Empty input throws from
        // charAt(0) in the first encodeFrom call.
        final EncodeNode[][][] nodes = new EncodeNode[len + 1][lookup.length][4];

        // Encode from initial starting point.
        encodeFrom(version, nodes, 0, null);

        // Build out our graph. Each node represents a step in the directed
        // graph, encoding the input string using the lowest total cost. This
        // includes selection of ECI designator, mode and character signaling.
        for (int src = 1; src <= len; ++src) {
            // Positions grow and every node ends after its start, so all nodes ending at src are
            // final before src is expanded.
            for (int eci = 0; eci < lookup.length; ++eci) {
                for (int mode = 0; mode < 4; ++mode) {
                    final EncodeNode dst = nodes[src][eci][mode];
                    // Nodes at len already cover the whole input and are not expanded.
                    if (dst == null || src >= len) {
                        continue;
                    }

                    encodeFrom(version, nodes, src, dst);
                }
            }
        }

        // Find the node with the minimum total cost at the end of the input.
        int minCost = Integer.MAX_VALUE;
        int minEnc = -1;
        int minMode = -1;
        for (int enc = 0; enc < lookup.length; ++enc) {
            for (int mode = 0; mode < 4; ++mode) {
                final EncodeNode node = nodes[len][enc][mode];
                // Strict less-than keeps the first minimum found in ECI order and then mode order.
                if (node != null && node.cost < minCost) {
                    minCost = node.cost;
                    minEnc = enc;
                    minMode = mode;
                }
            }
        }

        // No node at len means no path covered the whole input.
        if (minEnc < 0) {
            throw new WriterException(
                    "Internal error: failed to encode \"" + input + "\"");
        }

        return new EncodeResult(this, version, nodes[len][minEnc][minMode]);
    }
}
