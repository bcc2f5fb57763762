/*
 * Base for batch-queue subclasses built on an HttpExchange; onCancel is final and empty, so
 * subclasses cannot change cancel handling. Its static initializer holds its own byte-transform
 * state machine over two embedded 15-byte arrays. The machine runs a setup step, then 4-byte
 * little-endian blocks, then trailing bytes, and finally interns the transformed data as UTF-8
 * text. Unlike LoginGuard.decodeInPlace, the selector here is computed inline from the state, and
 * each block result gets a further arithmetic step after the XOR.
 */
package app.security;

import indexing.IndexOps;
import mixing.MixOps;
import offsets.OffsetOps;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class SecureBase extends AbstractBatchQueue {
    // State machine that transforms the embedded data bytes in place with the key bytes, then interns the result.
    static {
        byte[] data = {-104, 22, 20, -83, 9, 93, -16, 78, 2, -9, -105, -114, -64, -55, 46};
        byte[] key = {-113, 71, -16, 106, 0, 1, 52, -119, 5, -86, 115, 72, -87, -89, 73};
        byte[] keyBytes = null;
        int tailStart = 0;
        int offset = 0;
        int remainder = 0;
        int state = -894652659;
        byte[] target = null;
        // Labeled so that the interning step can leave the loop directly; that step is the only
        // exit.
        decode: while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + high - (shifted & high);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            // Default next state for cases that continue without assigning one; cases that break
            // get -518432968 at the bottom.
            state = 1298988808;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        int length = target.length;
                        int negStart = 0 - tailStart;
                        int inverted = ~negStart;
                        // Both key indexes reduce to length - tailStart, so next equals current;
                        // 2*(a&~b) - (a^b) is a - b, so the stored byte is current - (-current) =
                        // 2*current.
                        int keyIndex = (length | negStart) - (0x23ed3929 & inverted & length) + ((negStart | 0x23ed3929) & length);
                        byte current = keyBytes[keyIndex];
                        int length1 = target.length;
                        byte next = keyBytes[(length1 ^ inverted) + (negStart | length1) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[keyIndex] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // For offsets that are multiples of 4, index3 and index2 reduce to
                        // offset+3 and offset+2; index1 comes from MixOps.combine.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[index3];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyMid2 | 0x45bca602)) - (keyMid2 & 0x45bca602 | keyHigh));
                        int index1 = MixOps.combine(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        // (~a & b) + a and a - 1 - (~b | a) both equal a | b, ORing the next byte
                        // into the packed word.
                        int keyUpper3 = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyUpper3 - 1 - (~(keyBytes[offset] & 0xff) | keyUpper3);
                        byte dataTop = (byte) target[index3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataMid2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataMid2 | 0xe56f6087)) - (dataMid2 & 0xe56f6087 | dataHigh));
                        int dataByte1 = target[index1] & 0xff;
                        int dataMid1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = target[offset] & 0xff;
                        int dataWord = (dataMid1 + dataUpper - (dataMid1 & dataUpper) & ~dataByte0) + dataByte0;
                        double keyValue = keyWord;
                        // A comparison with NaN is always false, so the shift is 0.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int combined = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                        // The XOR result passes through this constant arithmetic before its bytes
                        // are written back; it differs from the XOR, since combined 0 gives a
                        // nonzero result.
                        int result = 659933421 - (combined & 2 | -1983400303 - combined);
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        // (a^4) + 2*(a&4) is a + 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long position = offset;
                        // Reduces to length - length%4, the end of the last whole block; while
                        // offset is below it the state ends as -826922365, otherwise 145880015.
                        long limit = (negRemainder ^ length) + (length & negRemainder) * 2;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        } else {
                            state = 145880015;
                        }
                        if (below != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // data was rewritten in place through target, so this reads the
                        // transformed bytes.
                        new String(data, charset).intern();
                        break decode;
                    }
                case 172635213:
                    {
                        int length = target.length;
                        int negRemainder = 0 - remainder;
                        // A comparison with NaN is never <= -1, so the next state is always
                        // -34715366.
                        double lastKey = (byte) keyBytes[(length ^ negRemainder) + (length & negRemainder) * 2];
                        if ((lastKey < Double.NaN ? -1 : lastKey == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        tailStart = remainder;
                        continue;
                    }
                case 614184219:
                    {
                        int length = target.length;
                        int negStart = 0 - tailStart;
                        int shift = OffsetOps.shift(negStart, length);
                        int length1 = target.length;
                        // The data and key indexes reduce to length - tailStart, and k + d -
                        // 2*(k&d) is k XOR d, stored at an index from IndexOps.resolve.
                        byte dataByte = target[(length1 ^ negStart) + (length1 & negStart) * 2];
                        int length2 = target.length;
                        int start = 0 - negStart;
                        byte keyByte = keyBytes[(length2 & ~start) * 2 - (length2 ^ start)];
                        target[IndexOps.resolve(length & 2 | shift, negStart * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants are bitwise complements, so (A|t) + (~A|t) = t - 1,
                        // and remainder becomes tailStart - 1.
                        remainder = (0xebda5001 | tailStart) + (0x1425affe | tailStart);
                        long position = tailStart;
                        long limit = 2;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        // When tailStart < 2 the switch breaks and the state becomes -518432968;
                        // otherwise the loop continues with 1298988808.
                        if (below != 0) {
                            state = 196573321;
                        } else {
                            state = 1298988808;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    keyBytes = key;
                    // target aliases data, so every write below changes the array that is finally
                    // interned.
                    target = data;
                    offset = 0;
                    state = -826922365;
                    continue;
                case 1888416065:
                    {
                        // With no trailing bytes the switch breaks; otherwise the loop continues
                        // with the default state 1298988808.
                        remainder = target.length % 4;
                        long position = remainder;
                        long limit = 1;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Any unmatched selector continues with 196573321.
                    state = 196573321;
                    continue;
            }
            state = -518432968;
        }
    }

    /**
     * Final and empty, so cancelling does nothing for any subclass.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * Passes the exchange straight to AbstractBatchQueue.
     */
    public SecureBase(HttpExchange httpExchange) {
        super(httpExchange);
    }
}
