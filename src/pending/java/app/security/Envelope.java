/*
 * Holds a CacheMode and an optional timestamp and turns them into a JSON object whose keys come
 * from byte arrays run through decodeString and interned. decodeString changes a data array in
 * place using a key array: a loop derives a case selector from an int state on every pass. One
 * case checks whether whole four-byte words exist, another combines each word with the key word at
 * the same offset, others handle the one to three trailing bytes counted back from the end, and
 * one case returns. The static initializer runs the same decode-and-intern step twice when the
 * class loads and keeps no reference to the results.
 */
package app.security;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import indexing.IntMath;
import masking.MaskOps;
import mixing.BitMixer;

public final class Envelope {
    /**
     * Must be set before toJson runs, since its toString() is called there without a null check.
     */
    public CacheMode info;
    public Long timestamp;

    static {
        byte[] bArr = {};
        byte[] bArr2 = {};
        decodeString(bArr, bArr2);
        new String(bArr, 0, bArr.length, StandardCharsets.UTF_8).intern();
        byte[] bArr3 = {};
        byte[] bArr4 = {};
        decodeString(bArr3, bArr4);
        new String(bArr3, 0, bArr3.length, StandardCharsets.UTF_8).intern();
    }

    // Decodes data in place: whole 4-byte words first, then the trailing bytes, driven by a flattened state machine.
    public static void decodeString(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] mask = null;
        int state = -1003175592;
        int remaining = 0;
        int current = 0;
        int offset = 0;
        byte[] output = null;
        while (true) {
            // Each pass derives the switch selector from state alone, so a case steers the loop
            // only through the value it stores in state; unlisted selectors reach the default and
            // then the assignment after the switch.
            int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xbeb383ec | spread) - (shifted & 0xbeb383ec | spread));
            int mixed = -1171264002 - (folded & 2 | -130029571 - folded);
            switch (0xbdd888e4 ^ ~mixed + (mixed | 1) * 2) {
                case -1922532006:
                    {
                        int length = output.length;
                        int negRemaining = 0 - remaining;
                        double d = (byte) mask[IntMath.offset(length & 2 | MaskOps.blend(negRemaining, length), negRemaining * 3)];
                        // Every comparison with NaN is false, so the chained expression yields 1,
                        // the test fails and state becomes 935800592; current then takes
                        // remaining.
                        if ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) <= -1) {
                            state = -1671996003;
                        } else {
                            state = 935800592;
                        }
                        current = remaining;
                        continue;
                    }
                case -1486048729:
                    {
                        int length = data.length;
                        // rem is data.length % 4, and (length & ~rem) - (~length & rem) equals
                        // length - rem, the bytes covered by whole words; length 7 gives 7 - 3 =
                        // 4, so hasWords is 1, while length 3 gives 0.
                        int rem = 0 - (0 - data.length % 4);
                        int hasWords;
                        if ((length & ~rem) - (~length & rem) <= 0) {
                            hasWords = 0;
                        } else {
                            hasWords = 1;
                        }
                        // With words the state is -1515449616; without, the following check
                        // replaces it with -10521562. key and data are then aliased as mask and
                        // output, so decoding writes into the caller's arrays.
                        state = hasWords != 0 ? -1515449616 : 935800592;
                        if (hasWords == 0) {
                            state = -10521562;
                        }
                        mask = key;
                        output = input;
                        offset = 0;
                        continue;
                    }
                case -497756741:
                    {
                        int length = output.length;
                        int negCurrent = 0 - current;
                        // (length | -current) * 2 - (length ^ -current) equals length - current,
                        // and the second read resolves to the same index; since (o ^ ~c) + 2(o |
                        // c) + 1 is o + c, the store doubles that key byte modulo 256 inside the
                        // caller's key array.
                        int index = (length | negCurrent) * 2 - (length ^ negCurrent);
                        byte currentByte = mask[index];
                        int sameLength = output.length;
                        byte otherByte = mask[(negCurrent | sameLength) - (0x45569591 & ~negCurrent & sameLength) + ((negCurrent | 0x45569591) & sameLength)];
                        mask[index] = (byte) ((byte) ((byte) (otherByte ^ ~currentByte) + (byte) ((byte) 2 * (byte) (otherByte | currentByte))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        // For an offset that is a multiple of 4, offset | 0xfffffffc is -4, so
                        // pos3 is offset + 3; the later expressions give pos2 = offset + 2 and
                        // pos1 = offset + 1, the four bytes of one word.
                        int pos3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) mask[pos3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int plusTwo = offset + 2;
                        int pos2 = plusTwo - (offset & 2);
                        int keyByte2 = mask[pos2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = WordMath.add(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int pos1 = plusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = mask[pos1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyTop = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = mask[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyTop | 0xd2faa664)) - (keyTop & 0xd2faa664 | keyByte0));
                        byte dataByte3 = (byte) output[pos3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = output[pos2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataByte1 = output[pos1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = output[offset] & 0xff;
                        double d = keyWord;
                        // No comparison with NaN is true, so the expression is 1, 1 >>> 31 is 0,
                        // and keyWord is used without a shift.
                        int shiftedKey = keyWord << ((d < Double.NaN ? -1 : d == Double.NaN ? 0 : 1) >>> 31);
                        int partA = -659933419 - (1983400305 - dataHigh | dataHigh & 2);
                        int partB = (partA ^ ~dataMid) + (partA | dataMid) * 2 + 1;
                        int partC = (partB ^ dataByte0) + (partB & dataByte0) * 2;
                        int dataWord = (partC | dataLow) - (0x8249843b & ~dataLow & partC) + ((dataLow | 0x8249843b) & partC);
                        int word = BitMixer.combine(shiftedKey | dataWord, shiftedKey, dataWord);
                        // The combined word is written back low byte first: bits 0-7 at offset,
                        // then bits 8-15, 16-23 and 24-31 at the next three positions.
                        output[offset] = (byte) word;
                        output[pos1] = (byte) (word >>> 8);
                        output[pos2] = (byte) (word >>> 16);
                        output[pos3] = (byte) (word >>> 24);
                        // (offset ^ 4) + 2(offset & 4) is offset + 4, and the limit is length -
                        // length % 4; for length 10, words run at offsets 0 and 4 and stop at 8,
                        // leaving two trailing bytes.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = output.length;
                        int negRem = 0 - output.length % 4;
                        long pos = offset;
                        long limit = (length | negRem) * 2 - (length ^ negRem);
                        int more = (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // done is 1 only when length % 4 is below 1, meaning there are no trailing
                        // bytes; that case picks -1216566512, any other picks -1058029970.
                        remaining = output.length % 4;
                        long pos = remaining;
                        long limit = 1;
                        int done = 1 & (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31;
                        if (done != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (done != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int length = output.length;
                        int negCurrent = 0 - current;
                        int back = 0 - negCurrent;
                        int combined = back | length;
                        int sameLength = output.length;
                        // The read index (back ^ length) - 2(~length & back), the key index and
                        // the write index all reduce to length - current, so trailing bytes are
                        // addressed counting back from the end.
                        byte targetByte = output[(back ^ sameLength) - (~sameLength & back) * 2];
                        int keyLength = output.length;
                        byte keyByte = mask[(negCurrent | keyLength) * 2 - (keyLength ^ negCurrent)];
                        // ~k + 2(k | 1) equals k ^ 1 and the final ^ 1 cancels it, so the stored
                        // byte is keyByte XOR targetByte.
                        output[combined - back * 2 + (length ^ back ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ targetByte ^ 1);
                        remaining = ~current + current * 2;
                        long pos = current;
                        long limit = 2;
                        int done = 1 & (pos < limit ? -1 : pos == limit ? 0 : 1) >>> 31;
                        if (done != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (done != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            state = 935800592;
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        byte[] bArr = {};
        byte[] bArr2 = {};
        decodeString(bArr, bArr2);
        jSONObject.put(new String(bArr, 0, bArr.length, StandardCharsets.UTF_8).intern(), this.info.toString());
        if (this.timestamp != null) {
            byte[] bArr3 = {};
            byte[] bArr4 = {};
            decodeString(bArr3, bArr4);
            jSONObject.put(new String(bArr3, 0, bArr3.length, StandardCharsets.UTF_8).intern(), this.timestamp);
        }
        return jSONObject;
    }
}
