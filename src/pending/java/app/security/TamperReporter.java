/*
 * Sends tamper reports through a native method: loading the class loads a native library whose
 * name is decoded from bytes, and each instance starts a recurring background task. report turns a
 * request into JSON and compares two decoded strings. When they differ, it masks six values with
 * one random seed and one random mask and passes them, with that seed and mask, to the native
 * call. decode is the in-place byte decoder for these strings; it handles whole 4-byte words first
 * and then the leftover bytes, picking each step from a state integer.
 */
package app.security;

import com.aheaditec.talsec_security.security.Natives;

import bits.BitOps;
import indexing.IndexOps;
import intmath.IntMath;
import pairs.PairOps;
import tasks.IndexedRunnable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class TamperReporter {
    public final LinkedList events = new LinkedList();
    public final String appId;
    /**
     * Its eventListener must be a ByteDecryptor, since report reads the device value through that
     * cast.
     */
    public final HttpExchange context;

    static {
        byte[] libraryName = {};
        decode(libraryName, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        System.loadLibrary(new String(libraryName, charset).intern());
    }

    public TamperReporter(HttpExchange context, String appId) {
        this.appId = appId;
        this.context = context;
        // Each instance creates its own single-thread scheduler, which runs the task one second
        // after construction and then every five seconds; the executor is not kept in a field.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new IndexedRunnable(this, 1), 1L, 5L, TimeUnit.SECONDS);
    }

    // Decodes data in place using key, word by word and then the trailing bytes; the control flow is flattened.
    public static void decode(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] keyBytes = null;
        int state = 1516727821;
        int tailIndex = 0;
        int wordIndex = 0;
        int remaining = 0;
        byte[] output = null;
        while (true) {
            // The next case is derived from state through several mixing steps; cases that break
            // fall back to the fixed state set below the switch.
            int spread = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int mixed = BitOps.combine(0x26cc2060 & ~spread & high, high, spread, (spread | 0x26cc2060) & high);
            int folded = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = output.length;
                        int negTail = 0 - tailIndex;
                        // (a ^ b) + 2(a & b) equals a + b, so with b = -tailIndex the position is
                        // length - tailIndex.
                        int position = (length ^ negTail) + (length & negTail) * 2;
                        byte current = keyBytes[position];
                        int outputLength = output.length;
                        int tail = 0 - negTail;
                        int merged = tail | outputLength;
                        byte other = keyBytes[IndexOps.combine(tail, 2, merged, outputLength ^ tail ^ merged)];
                        // 2(o | c) - (o ^ c) equals o + c, so the key byte at position becomes the
                        // sum of itself and another key byte, truncated to a byte.
                        keyBytes[position] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // remaining counts the bytes after the last whole word: a length of 10
                        // gives 2. A remainder of 0 moves to state -458924450 instead.
                        remaining = output.length % 4;
                        long count = remaining;
                        long limit = 1;
                        if (((count < limit ? -1 : count == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int index3 = BitOps.combine(0xb82b9fa4 & wordIndex, wordIndex, 3, 0xb82b9fa7 & wordIndex);
                        byte keyHigh = (byte) keyBytes[index3];
                        int keyByte3 = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        int previousIndex = wordIndex - 1;
                        // For a wordIndex that is a multiple of 4, this line resolves to wordIndex
                        // + 2 and the matching line for index1 to wordIndex + 1: for 4, 4 |
                        // 0xfffffffe is -2, so index1 is 3 + 2 = 5.
                        int index2 = previousIndex - (wordIndex | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyShifted2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyPart = MaskOps.combine(keyShifted2, keyByte3, 1, -1 - keyShifted2 | -1 - keyByte3);
                        int index1 = previousIndex - (wordIndex | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyShifted1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyPart2 = keyShifted1 - 1 - (~keyPart | keyShifted1);
                        int keyByte0 = keyBytes[wordIndex] & 0xff;
                        // Key bytes are assembled with byte 0 at wordIndex as the lowest, and the
                        // data word below is assembled the same way.
                        int keyWord = MaskOps.combine(keyPart2, keyByte0, 1, -1 - keyPart2 | -1 - keyByte0);
                        byte dataHigh = (byte) output[index3];
                        int dataByte3 = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataByte2 = output[index2] & 0xff;
                        int dataPart = (dataByte2 * (~dataByte2 & 0x10000) & ~dataByte3) + dataByte3;
                        int dataByte1 = output[index1] & 0xff;
                        int dataShifted1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataPart2 = ~((~dataShifted1 | 0x3652d953 | dataPart) - (dataShifted1 & 0x3652d953 | dataPart));
                        int dataByte0 = output[wordIndex] & 0xff;
                        int dataWord = ~((~dataPart2 | 0x557285b4 | dataByte0) - (dataPart2 & 0x557285b4 | dataByte0));
                        double keyValue = keyWord;
                        // With the NaN comparison yielding 1, the shift amount is 1 >>> 31, which
                        // is 0, so shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int adjustedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // a + b - 2(a & b) equals a XOR b, so the data word is XORed with the
                        // adjusted key and written back, low byte first, over the same four
                        // positions.
                        int word = adjustedKey + dataWord - (adjustedKey & dataWord) * 2;
                        output[wordIndex] = (byte) word;
                        output[index1] = (byte) (word >>> 8);
                        output[index2] = (byte) (word >>> 16);
                        output[index3] = (byte) (word >>> 24);
                        // (w ^ 4) + 2(w & 4) equals w + 4, so the index steps word by word: 0, 4,
                        // 8.
                        wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                        int length = output.length;
                        int negRemainder = 0 - output.length % 4;
                        long position = wordIndex;
                        long limit = IntMath.combine(length & 2 | PairOps.combine(negRemainder, length), negRemainder * 3);
                        int less = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        // The loop continues while wordIndex is below the computed limit;
                        // otherwise it moves to state -169475207.
                        state = less != 0 ? -1605440657 : -365117735;
                        if (less != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        // (L ^ ~n) + 2(L | n) + 1 equals L + n, which is length minus length % 4,
                        // the bytes covered by whole words. A length of 3 gives 0, so the word
                        // pass is skipped and state goes to -169475207; a length of 10 gives 8.
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // Key and output alias the caller's arrays, so every change happens in
                        // place.
                        keyBytes = key;
                        output = input;
                        wordIndex = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = output.length;
                        int negTail = 0 - tailIndex;
                        int tail = 0 - negTail;
                        int outputLength = output.length;
                        // Both indices reduce to length - tailIndex: (L | n) * 2 - (L ^ n) and (n
                        // ^ L) + 2(L & n) each equal L + n with n = -tailIndex.
                        byte current = output[(outputLength | negTail) * 2 - (outputLength ^ negTail)];
                        int keyLength = output.length;
                        byte other = keyBytes[(negTail ^ keyLength) + (keyLength & negTail) * 2];
                        // (o - c) + 2(~o & c) equals o XOR c, so the data byte at length -
                        // tailIndex is XORed with the key byte at the same position; a length of
                        // 10 and a tailIndex of 2 touch index 8.
                        output[(length ^ tail) - (~length & tail) * 2] = (byte) ((byte) ((byte) other - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~other & current)));
                        remaining = com.bumptech.glide.c_2.a(tailIndex, 3, ~tailIndex * 2);
                        long position = tailIndex;
                        long limit = 2;
                        // The tail pass repeats only while tailIndex is below 2.
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = output.length;
                        int negRemaining = 0 - remaining;
                        double keyValue = (byte) keyBytes[(length | negRemaining) - (0x9dab291 & ~negRemaining & length) + ((negRemaining | 0x9dab291) & length)];
                        // The NaN comparison again yields 1, so flag stays 1 and state becomes
                        // -746753280, with tailIndex starting from remaining.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        tailIndex = remaining;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    // Masks each byte and appends a masked XOR checksum.
    public static byte[] decodeBase64WithVarint(String str, byte checksum, byte mask) {
        int length;
        // A null string is replaced by five zero bytes, so the output is then five copies of mask
        // followed by seed XOR mask.
        byte[] bytes = str == null ? new byte[]{0, 0, 0, 0, 0} : str.getBytes(StandardCharsets.UTF_8);
        // The result is one byte longer than the input, to hold the checksum.
        byte[] result = new byte[bytes.length + 1];
        // checksum is passed by value, so every call starts from the caller's seed. Example: "A"
        // (0x41) with seed 0x10 and mask 0x0F gives 0x4E, then (0x10 ^ 0x41) ^ 0x0F = 0x5E.
        for (int i = 0; i < (length = bytes.length); i++) {
            checksum ^= bytes[i];
            result[i] = (byte) (bytes[i] ^ mask);
        }
        result[length] = (byte) (checksum ^ mask);
        return result;
    }

    public final void report(BaseRequest baseRequest) {
        try {
            // A listener of another type throws ClassCastException here, which the JSONException
            // handler does not catch.
            ByteDecryptor decryptor = (ByteDecryptor) this.context.eventListener;
            String json = baseRequest.toJson().toString();
            byte[] expectedBytes = {};
            decode(expectedBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            String expected = new String(expectedBytes, charset).intern();
            byte[] comparedBytes = {};
            decode(comparedBytes, new byte[]{});
            // The native call happens only when the two decoded strings differ; otherwise one more
            // string is decoded and the method returns without reporting.
            if (!expected.equals(new String(comparedBytes, charset).intern())) {
                String value = decryptor.readString();
                String str = this.appId;
                String label = baseRequest.getLabel();
                // One random seed and one random mask are drawn per report and shared by all six
                // buffers, so the native side gets both as the last two arguments to unmask them.
                // The second and third buffers come from null.
                byte checksumSeed = (byte) new Random().nextInt(256);
                byte mask = (byte) new Random().nextInt(256);
                Natives.a.d(decodeBase64WithVarint(value, checksumSeed, mask), decodeBase64WithVarint(null, checksumSeed, mask), decodeBase64WithVarint(null, checksumSeed, mask), decodeBase64WithVarint(json, checksumSeed, mask), decodeBase64WithVarint(str, checksumSeed, mask), decodeBase64WithVarint(label, checksumSeed, mask), checksumSeed, mask);
                return;
            }
            byte[] skippedBytes = {};
            decode(skippedBytes, new byte[]{});
            new String(skippedBytes, charset).intern();
        } catch (JSONException e) {

        }
    }
}
