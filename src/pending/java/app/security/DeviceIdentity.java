/*
 * Gives callers a device identifier that persists through the inherited preference store. The
 * constructor checks for a stored value, reads it back when one exists, and otherwise generates a
 * random UUID string and writes it under a key. Each key name is built at run time: a byte array
 * and a key array go through decode, and the result becomes an interned UTF-8 string. decode is a
 * loop driven by an integer state. On each pass the state is mapped to a case label, and each case
 * does one step of the transform, chooses the next state, or returns.
 */
package app.security;

import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceIdentity extends SecurePrefsStore {
    /**
     * Holds either the value read back from the store or a freshly generated UUID string. Being
     * final, it is assigned once on each branch of the constructor.
     */
    public final String deviceId;
    /**
     * Created from the same activity after the identifier is settled. Nothing else in this class
     * reads it.
     */
    public final AssetExtractor helper;

    // Decodes and interns constant strings when the class is loaded.
    static {
        // The decoded strings are not kept. The only lasting effect of each decode-and-build pair
        // is that the resulting string is interned.
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }

    // Reuses the stored device id, or generates a new one and stores it.
    public DeviceIdentity(LoginActivity activity) {
        // hasValue, putValue and getValue below are inherited, so the superclass must receive the
        // activity before they are called.
        super(activity);
        byte[] checkKey = {};
        decode(checkKey, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // The key for the check and the key for the write or read are decoded from separate
        // arrays, so each branch builds its own key string.
        if (!hasValue(new String(checkKey, charset).intern())) {
            // Only reached when the check finds no value. A later construction that finds the
            // stored value takes the else branch instead.
            String uuid = UUID.randomUUID().toString();
            this.deviceId = uuid;
            byte[] storeKey = {};
            decode(storeKey, new byte[]{});
            putValue(new String(storeKey, charset).intern(), uuid);
        } else {
            byte[] storeKey = {};
            decode(storeKey, new byte[]{});
            this.deviceId = getValue(new String(storeKey, charset).intern());
        }
        this.helper = new AssetExtractor(activity);
    }

    // Decodes input in place with the given key; the key array is modified as well.
    public static void decode(byte[] input, byte[] key) {
        byte[] inputCopy = input;
        byte[] keyBuf = null;
        int rem = 0;
        int pos = 0;
        int phase = 0;
        // Starting state. Because the case label is derived from the state alone, this value fixes
        // which case runs first.
        int state = 1180709023;
        byte[] data = null;
        while (true) {
            // These lines turn the current state into the switch value. The sequence of cases is
            // therefore set entirely by the state each case assigns.
            int mix = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = BitMath.combine(shifted, mix, 1, -1 - shifted | -1 - mix);
            int folded = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            int altState = 1565752577;
            // Reset before every dispatch, so a case that does not assign state, or the default
            // case, continues with this value.
            state = 1621215041;
            switch (folded - 814310662 - (folded & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int len = data.length;
                        int off = 0 - (0 - rem);
                        // off equals rem, and 2*(a & ~b) - (a ^ b) equals a - b, so the key is
                        // read at len - rem. For example, length 10 with rem 2 reads keyBuf[8].
                        double dv = (byte) keyBuf[(len & ~off) * 2 - (len ^ off)];
                        int bit;
                        // Every comparison with NaN is false, so the three-way expression yields
                        // 1. Since 1 is not <= -1, bit is 1 and state takes altState.
                        if ((dv < Double.NaN ? -1 : dv == Double.NaN ? 0 : 1) <= -1) {
                            bit = 0;
                        } else {
                            bit = 1;
                        }
                        if (bit == 0) {
                            altState = 1621215041;
                        }
                        if (bit != 0) {
                            state = altState;
                        } else {
                            state = -1164716566;
                        }
                        // phase carries rem into the leftover-byte case, which counts it down.
                        phase = rem;
                        continue;
                    }
                case -870579640:
                    {
                        // For pos a multiple of 4 this is pos + 3; for example, pos 0 gives 0 - 1
                        // - (-4) = 3. idx3 is pos + 2 by the same kind of identity.
                        int off = pos - 1 - (pos | 0xfffffffc);
                        byte lo = (byte) keyBuf[off];
                        int hiA = (lo & 0x1000000) * (lo | 0x1000000) + (lo & 0xfeffffff) * (~lo & 0x1000000);
                        int idx3 = pos + 3 + (-1 - pos | 0xfffffffd);
                        int uv = keyBuf[idx3] & 0xff;
                        int sh = uv * (~uv & 0x10000);
                        int nz = ~((0xb46b5cf6 | ~sh | hiA) - (sh & 0xb46b5cf6 | hiA));
                        int idx2 = bitwise.BitOps.blend(0xf821c5cc & pos, pos, 1, 0xf821c5cd & pos);
                        int uv2 = keyBuf[idx2] & 0xff;
                        int sh2 = uv2 * (~uv2 & 0x100);
                        int lo1 = keyBuf[pos] & 0xff;
                        int sum = (~lo1 & sh2 + nz - (sh2 & nz)) + lo1;
                        // The same four positions are read from data and packed into a second word
                        // in the same byte order as the key word.
                        byte hi = (byte) data[off];
                        int hiB = (hi & 0x1000000) * (hi | 0x1000000) + (0xfeffffff & hi) * (~hi & 0x1000000);
                        int uv3 = data[idx3] & 0xff;
                        int sh3 = uv3 * (~uv3 & 0x10000);
                        int nz2 = ~((hiB | (~sh3 | 0xaf2f3113)) - (sh3 & 0xaf2f3113 | hiB));
                        int uv4 = data[idx2] & 0xff;
                        int sh4 = uv4 * (~uv4 & 0x100);
                        int mixed2 = BitMath.combine(sh4, nz2, 1, -1 - sh4 | -1 - nz2);
                        int add = mixed2 - 1 - (~(data[pos] & 0xff) | mixed2);
                        double dv2 = sum;
                        // The shift amount is 1 >>> 31, which is 0, so shf equals sum.
                        int shf = sum << ((dv2 < Double.NaN ? -1 : dv2 == Double.NaN ? 0 : 1) >>> 31);
                        // (a ^ b) + 2*(a & b) equals a + b, so fold is sum plus a fixed constant.
                        // The next line's a + b - 2*(a & b) is a ^ b.
                        int fold = (shf ^ 0xe715d017) + (shf & 0xe715d017) * 2;
                        int res = fold + add - (fold & add) * 2;
                        // Stored back little-endian over the input, with the low byte at pos and
                        // the high byte at pos + 3.
                        data[pos] = (byte) res;
                        data[idx2] = (byte) (res >>> 8);
                        data[idx3] = (byte) (res >>> 16);
                        data[off] = (byte) (res >>> 24);
                        // By the same identity, pos advances by 4 to the next whole word.
                        pos = (pos ^ 4) + (pos & 4) * 2;
                        int len2 = data.length;
                        int mask = common.LengthMath.remainder(data.length);
                        long p = pos;
                        // q is len2 minus the value from remainder. While pos is below q, state
                        // 1910359311 repeats this word step.
                        long q = (len2 & ~mask) * 2 - (len2 ^ mask);
                        if (((p < q ? -1 : p == q ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Bytes beyond the last whole word are handled here. rem 0 (below 1)
                        // selects state 986083301; otherwise the loop falls through to the state
                        // set after the switch.
                        rem = data.length % 4;
                        long p = rem;
                        long q = 1;
                        int cmp = (p < q ? -1 : p == q ? 0 : 1) >>> 31 & 1;
                        if (cmp != 0) {
                            state = 986083301;
                        }
                        if (cmp != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int len = data.length;
                        int neg = 0 - phase;
                        int idx = numeric.IntMath.merge(len & 2 | logic.MaskOps.select(neg, len), neg * 3);
                        byte x = keyBuf[idx];
                        int len1 = data.length;
                        int neg2 = 0 - neg;
                        int or = neg2 | len1;
                        byte y = keyBuf[app.util.AppUtils.computeLinearValue(neg2, 2, or, len1 ^ neg2 ^ or)];
                        // (y ^ x) + 2*(y & x) is y + x, so the key byte at idx becomes the 8-bit
                        // sum of two key bytes. This is how the key array gets modified.
                        keyBuf[idx] = (byte) ((byte) (y ^ x) + (byte) ((byte) 2 * (byte) (y & x)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    // The only exit from the loop.
                    return;
                case 975213712:
                    {
                        int len = data.length;
                        int neg = 0 - phase;
                        int len1 = data.length;
                        int inv = ~neg;
                        byte x = data[(len1 | neg) - (0xd8e528c6 & inv & len1) + ((neg | 0xd8e528c6) & len1)];
                        int len2 = data.length;
                        byte y = keyBuf[(len2 ^ inv) + (len2 | neg) * 2 + 1];
                        // Both indices reduce to len - phase, and (y - x) + 2*(~y & x) equals y ^
                        // x. A leftover byte is therefore XORed with the key byte at the same
                        // index; for example, length 10 with phase 2 updates data[8].
                        data[(len | neg) * 2 - (len ^ neg)] = (byte) ((byte) ((byte) y - (byte) x)
                                + (byte) ((byte) 2 * (byte) (~y & x)));
                        // ~phase + 2*phase is phase - 1. A phase below 2 selects state 986083301.
                        rem = ~phase + phase * 2;
                        long p = phase;
                        long q = 2;
                        int cmp = (p < q ? -1 : p == q ? 0 : 1) >>> 31 & 1;
                        if (cmp != 0) {
                            state = 986083301;
                        }
                        if (cmp != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        int len = input.length;
                        int off = 0 - (0 - input.length % 4);
                        // off is the leftover count, so len - off counts the bytes in whole words.
                        // Zero or less, as for input shorter than 4 bytes, picks 1621215041;
                        // otherwise it picks 1910359311, the state the word step sets to repeat
                        // itself.
                        if ((len & ~off) - (~len & off) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // keyBuf and data alias the caller's arrays, so every write lands in the
                        // arguments.
                        keyBuf = key;
                        data = inputCopy;
                        pos = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }
}
