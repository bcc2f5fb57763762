/*
 * Decodes a byte array in place against a key array and keeps a lazily created singleton.
 * decodeBytes runs a loop in which a state value is scrambled each round and then picks the next
 * case. The word case XORs each little-endian 4-byte data word with the matching key word plus a
 * constant. The tail cases XOR the leftover bytes with key bytes at the same positions and rewrite
 * key bytes by byte addition. The static initializer feeds constant arrays through decodeBytes and
 * interns the UTF-8 results.
 */
package app.security;

import app.arith.IndexMixer;
import app.bitwise.BitArith;
import app.core.ChunkMath;
import app.logic.BitLogic;
import app.util.AppUtils;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * StringDecoder
 *
 * Decodes byte arrays in place against a key array. The static initializer
 * decodes and interns the class's constant strings.
 */
public final class StringDecoder {

    /**
     * Being volatile lets the double-checked locking in ensureInstance publish a fully built
     * instance to other threads.
     */
    public static volatile StringDecoder instance;

    /**
     * The unlocked check skips the lock once an instance exists, and the second check under the
     * lock stops two threads that both saw null from each creating one.
     */
    public static void ensureInstance() {
        if (instance == null) {
            synchronized (StringDecoder.class) {
                if (instance == null) {
                    instance = new StringDecoder();
                }
            }
            return;
        }
    }

    /**
     * Both arrays are used by reference, so the caller's data array receives the decoded bytes and
     * the caller's key array has its tail bytes rewritten; the loop exits only through the return
     * case.
     */
    public static void decodeBytes(final byte[] encryptedBytes, final byte[] decryptionMap) {

        /*
         * Flattened state machine: each round scrambles the current state value
         * and dispatches on the result. Whole 4-byte words are processed first,
         * then the remaining tail bytes.
         */

        byte[] encryptedBytesCopy = encryptedBytes;
        // Null until the initial case assigns it, so every case that reads it depends on the
        // initial case running first.
        byte[] decryptionMapCopy = null;
        // Holds the tail length (length % 4) at first, and later the tail counter minus one.
        int remainder = 0;

        int i = 0;
        int tailIndex = 0;
        int index;
        int adjustment = 1_180_709_023;
        byte[] working = null;

        do {
            // The expression equals (adjustment & 0xFF) << 24, so adjustment 0x12345678 gives
            // 0x78000000, while the next line gives 0x00123456.
            final int mixedAdjustment = (adjustment & 0x1000000) * (adjustment | 0x1000000)
                    + (adjustment & 0xFEFFFFFF) * (~adjustment & 0x1000000);
            final int shiftedAdjustment = adjustment >>> 8;
            final int sum = ResourceCompat.sumOfFour(
                    shiftedAdjustment,
                    mixedAdjustment,
                    1,
                    -1 - shiftedAdjustment | -1 - mixedAdjustment
            );

            // (x ^ K) + (x & K) * 2 equals x + K with int wraparound, so index is sum plus the
            // constant.
            index = (sum ^ 0xF3F8BAED)
                    + (sum & 0xF3F8BAED) * 2;
            int nextState = 1_565_752_577;
            // Each round starts with this default, so the default branch and any case that sets
            // nothing else continue in this state.
            adjustment = 1_621_215_041;

            switch (index - 814_310_662 - (index & 0xCF769AFA) * 2) {
                case -2_000_520_841: {
                    // Inspect the key byte at the start of the tail
                    final int length = working.length;
                    final int offset = 0 - (0 - remainder);
                    // The index reduces to length - remainder, which is the key position of the
                    // first tail byte.
                    final double d = decryptionMapCopy[(length & ~offset) * 2 - (length ^ offset)];
                    final int proceed;
                    // Every comparison with NaN is false, so the expression is 1, proceed is 1 and
                    // adjustment takes nextState.
                    if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                        proceed = 0;
                    } else {
                        proceed = 1;
                    }
                    if (proceed == 0) {
                        nextState = 1_621_215_041;
                    }
                    if (proceed != 0) {
                        adjustment = nextState;
                    } else {
                        adjustment = -1_164_716_566;
                    }
                    tailIndex = remainder;
                    continue;
                }
                case -870_579_640: {
                    // Combine one 4-byte word of the data with the matching key word
                    final int offset3 = i - 1 - (i | 0xFFFFFFFC);
                    final byte keyByte3 = decryptionMapCopy[offset3];
                    // keyHigh is keyByte3 << 24; keyMid and keyLow shift bytes 0..255 by 16 and 8
                    // because ~b always has that bit set; keyUpper reduces to keyMid | keyHigh.
                    final int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000)
                            + (keyByte3 & 0xFEFFFFFF) * (~keyByte3 & 0x1000000);
                    final int offset2 = i + 3 + (-1 - i | 0xFFFFFFFD);
                    final int keyByte2 = decryptionMapCopy[offset2] & 0xFF;
                    final int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                    final int keyUpper = ~((0xB46B5CF6 | ~keyMid | keyHigh) - (keyMid & 0xB46B5CF6 | keyHigh));
                    final int offset1 = BitArith.combine(0xF821C5CC & i, i, 1, 0xF821C5CD & i);
                    final int keyByte1 = decryptionMapCopy[offset1] & 0xFF;
                    final int keyLow = keyByte1 * (~keyByte1 & 0x100);
                    final int keyByte0 = decryptionMapCopy[i] & 0xFF;
                    // Reduces to b0 | b1 << 8 | b2 << 16 | b3 << 24, so key bytes 01 02 03 04 form
                    // 0x04030201.
                    final int keyWord = (~keyByte0 & keyLow + keyUpper - (keyLow & keyUpper)) + keyByte0;

                    final byte dataByte3 = working[offset3];
                    final int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000)
                            + (0xFEFFFFFF & dataByte3) * (~dataByte3 & 0x1000000);
                    final int dataByte2 = working[offset2] & 0xFF;
                    final int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                    final int dataUpper = ~((dataHigh | (~dataMid | 0xAF2F3113)) - (dataMid & 0xAF2F3113 | dataHigh));
                    final int dataByte1 = working[offset1] & 0xFF;
                    final int dataLow = dataByte1 * (~dataByte1 & 0x100);
                    final int dataPartial = ResourceCompat.sumOfFour(dataLow, dataUpper, 1, -1 - dataLow | -1 - dataUpper);
                    final int dataWord = dataPartial - 1 - (~(working[i] & 0xFF) | dataPartial);

                    final double d = keyWord;
                    // The shift count is 1 >>> 31, which is 0, so shiftedKey equals keyWord.
                    final int shiftedKey = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                    final int maskedKey = (shiftedKey ^ 0xE715D017) + (shiftedKey & 0xE715D017) * 2;
                    // maskedKey is keyWord + 0xE715D017 with wraparound, and a + b - 2 * (a & b)
                    // equals a ^ b, so result is maskedKey XOR dataWord.
                    final int result = maskedKey + dataWord - (maskedKey & dataWord) * 2;

                    // Store the result back in little-endian order
                    working[i] = (byte) result;
                    working[offset1] = (byte) (result >>> 8);
                    working[offset2] = (byte) (result >>> 16);
                    working[offset3] = (byte) (result >>> 24);

                    // Equals i + 4 and moves to the next word.
                    i = (i ^ 4) + (i & 4) * 2;
                    final int length = working.length;
                    final int tail = ChunkMath.remainder(working.length);
                    final long position = i;
                    // limit reduces to length minus ChunkMath.remainder(length), and while i is
                    // below it the state reverts to the same value the initial case picks when a
                    // whole word exists.
                    final long limit = (length & ~tail) * 2 - (length ^ tail);
                    if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                        adjustment = 1_910_359_311;
                        continue;
                    }
                    adjustment = 1_621_215_041;
                    continue;
                }
                case -97_532_338: {
                    // Ranges 0..3; a zero tail picks the same state used after the last tail byte.
                    remainder = working.length % 4;
                    final long value = remainder;
                    final long one = 1;
                    final int lessThanOne = (value < one ? -1 : value == one ? 0 : 1) >>> 31 & 1;
                    if (lessThanOne != 0) {
                        adjustment = 986_083_301;
                    }
                    if (lessThanOne != 0) {
                        continue;
                    }
                    break;
                }
                case 298_177_592: {
                    // Update one key byte of the tail
                    final int length = working.length;
                    final int negatedTail = 0 - tailIndex;
                    final int keyIndex = IndexMixer.mix(length & 2 | BitLogic.merge(negatedTail, length), negatedTail * 3);
                    final byte encryptedByte = decryptionMapCopy[keyIndex];
                    final int length1 = working.length;
                    final int tail = 0 - negatedTail;
                    final int union = tail | length1;
                    final byte decryptionByte =
                            decryptionMapCopy[AppUtils.computeLinearValue(tail, 2, union, length1 ^ tail ^ union)];

                    // (d ^ e) + 2 * (d & e) equals d + e, so the key byte becomes the byte sum
                    // wrapped mod 256, e.g. 0xF0 + 0x20 gives 0x10.
                    decryptionMapCopy[keyIndex] =
                            (byte) ((byte) (decryptionByte ^ encryptedByte)
                                    + (byte) ((byte) 2 * (byte) (decryptionByte & encryptedByte)));

                    adjustment = 1_565_752_577;
                    continue;
                }
                case 373_627_814:
                    return;
                case 975_213_712: {
                    // Decode one tail byte of the data
                    final int length = working.length;
                    final int negatedTail = 0 - tailIndex;
                    final int length1 = working.length;
                    final int invertedTail = ~negatedTail;
                    // The index reduces to length - tailIndex, and the key index and store index
                    // below reduce to the same position.
                    final byte encryptedByte = working[(length1 | negatedTail)
                            - (0xD8E528C6 & invertedTail & length1)
                            + ((negatedTail | 0xD8E528C6) & length1)];
                    final int length2 = working.length;
                    final byte decryptionByte = decryptionMapCopy[(length2 ^ invertedTail) + (length2 | negatedTail) * 2 + 1];

                    // d - e + 2 * (~d & e) equals d ^ e, so the stored byte is key XOR data, e.g.
                    // 0x5A and 0x0F give 0x55.
                    working[(length | negatedTail) * 2 - (length ^ negatedTail)] =
                            (byte) ((byte) ((byte) decryptionByte - (byte) encryptedByte)
                                    + (byte) ((byte) 2 * (byte) (~decryptionByte & encryptedByte)));

                    // ~t + 2 * t equals t - 1, so remainder becomes tailIndex - 1.
                    remainder = ~tailIndex + tailIndex * 2;
                    final long value = tailIndex;
                    final long two = 2;
                    // A tailIndex below 2 marks the last tail byte; otherwise the break falls
                    // through to the state set after the switch.
                    final int lessThanTwo = (value < two ? -1 : value == two ? 0 : 1) >>> 31 & 1;
                    if (lessThanTwo != 0) {
                        adjustment = 986_083_301;
                    }
                    if (lessThanTwo != 0) {
                        continue;
                    }
                    break;
                }
                case 1_548_321_255: {
                    // Initial state: choose between word processing and tail handling
                    final int length = encryptedBytes.length;
                    final int tail = 0 - (0 - encryptedBytes.length % 4);
                    // (length & ~tail) - (~length & tail) equals length - tail, the bytes in whole
                    // words, so arrays shorter than 4 bytes skip word processing.
                    if ((length & ~tail) - (~length & tail) <= 0) {
                        adjustment = 1_621_215_041;
                    } else {
                        adjustment = 1_910_359_311;
                    }
                    decryptionMapCopy = decryptionMap;
                    working = encryptedBytesCopy;
                    i = 0;
                    continue;
                }
                default:
                    continue;
            }
            // Reached only through the breaks in the remainder case and the tail-byte case.
            adjustment = -1_138_188_205;
        } while (true);
    }

    static {

        // Each group builds a fresh key and cipher array, decodes the cipher in place and interns
        // the UTF-8 string; the String is not stored, so its effect is the string pool entry.
        final byte[] tmp_0_key = new byte[]
                {};

        final byte[] tmp_0_cipher = new byte[] {};
        byte[] tmp_0 = tmp_0_cipher;
        decodeBytes(tmp_0, tmp_0_key);
        Charset charset = StandardCharsets.UTF_8;
        new String(tmp_0, charset).intern();


        final byte[] tmp_1_key = new byte[] {};

        final byte[] tmp_1_cipher = new byte[] {};

        byte[] tmp_1 = tmp_1_cipher;

        decodeBytes(tmp_1, tmp_1_key);
        new String(tmp_1, charset).intern();

        final byte[] tmp_2_key = new byte[] {};

        final byte[] tmp_2_cipher = new byte[] {};

        byte[] tmp_2 = tmp_2_cipher;

        decodeBytes(tmp_2, tmp_2_key);
        new String(tmp_2, charset).intern();

        final byte[] tmp_3_key = new byte[] {};


        byte[] tmp_3 = new byte[] {};
        // The cipher array is created inline here, so no separate cipher variable exists for this
        // group.
        decodeBytes(tmp_3, tmp_3_key);
        new String(tmp_3, charset).intern();

    }
}
