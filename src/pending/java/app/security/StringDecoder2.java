/*
 * Runs the same kind of in-place byte transform as the decode in the device identity class, with
 * its own state numbers. A loop maps an integer state to a switch case, and each case performs one
 * step and sets the next state. One case combines four-byte little-endian words while advancing
 * phase by 4. Others XOR trailing bytes with key bytes at the same index or add two key bytes into
 * the key array. A returning case ends the loop, and the static block only interns the strings it
 * produces.
 */
package app.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringDecoder2 {
    // Decodes and interns constant strings when the class is loaded.
    static {
        // The decoded strings are not stored; each one is only interned.
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }

    // Decodes input in place with the given key; the key array is modified as well.
    public static void decode(byte[] input, byte[] key) {
        byte[] inputCopy = input;
        byte[] keyBuf = null;
        // Starting state. It alone determines the first case label.
        int state = 1516727821;
        int pos = 0;
        int phase = 0;
        int rem = 0;
        byte[] data = null;
        while (true) {
            // Derives the switch value from the current state. Each case's state assignment
            // therefore determines what runs next.
            int mix = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = bitwise.BitOps.blend(0x26cc2060 & ~mix & shifted, shifted, mix, (mix | 0x26cc2060) & shifted);
            int folded = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            // Default for the next pass, used by the default case and by any case that breaks.
            state = -365117735;
            // Starts at 1 on every pass; cases only ever clear it.
            int flag = 1;
            switch (~folded + (folded | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int len = data.length;
                        int neg = 0 - pos;
                        // (len ^ neg) + 2*(len & neg) is len + neg, i.e. len - pos. That key byte
                        // becomes its 8-bit sum with a second key byte, since 2*(y | x) - (y ^ x)
                        // equals y + x.
                        int idx = (len ^ neg) + (len & neg) * 2;
                        byte x = keyBuf[idx];
                        int len1 = data.length;
                        int neg2 = 0 - neg;
                        int or = neg2 | len1;
                        byte y = keyBuf[app.util.AppUtils.computeLinearValue(neg2, 2, or, len1 ^ neg2 ^ or)];
                        keyBuf[idx] = (byte) ((byte) ((byte) 2 * (byte) (y | x)) - (byte) (y ^ x));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // rem 0 selects state -458924450. Any leftover breaks out, and the loop
                        // continues with -365117735.
                        rem = data.length % 4;
                        long p = rem;
                        long q = 1;
                        if (((p < q ? -1 : p == q ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int idx0 = bitwise.BitOps.blend(0xb82b9fa4 & phase, phase, 3, 0xb82b9fa7 & phase);
                        byte v = (byte) keyBuf[idx0];
                        int base = (v & 0x1000000) * (v | 0x1000000) + (v & 0xfeffffff) * (~v & 0x1000000);
                        int idxA = phase - 1;
                        // For phase a multiple of 4, idxB0 is phase + 2 and idxB is phase + 1. For
                        // example, phase 4 gives 3 - (-3) = 6 and 3 - (-2) = 5.
                        int idxB0 = idxA - (phase | 0xfffffffd);
                        int uA = keyBuf[idxB0] & 0xff;
                        int sA = uA * (~uA & 0x10000);
                        int mA = BitMath.combine(sA, base, 1, -1 - sA | -1 - base);
                        int idxB = idxA - (phase | 0xfffffffe);
                        int uB = keyBuf[idxB] & 0xff;
                        int sB = uB * (~uB & 0x100);
                        int cmb = sB - 1 - (~mA | sB);
                        int uC = keyBuf[phase] & 0xff;
                        int mC = BitMath.combine(cmb, uC, 1, -1 - cmb | -1 - uC);
                        byte y = (byte) data[idx0];
                        int vB = (y & 0x1000000) * (y | 0x1000000) + (y & 0xfeffffff) * (~y & 0x1000000);
                        int uD = data[idxB0] & 0xff;
                        int cD = (uD * (~uD & 0x10000) & ~vB) + vB;
                        int uE0 = data[idxB] & 0xff;
                        int sE0 = uE0 * (~uE0 & 0x100);
                        int uE = ~((~sE0 | 0x3652d953 | cD) - (sE0 & 0x3652d953 | cD));
                        int uF0 = data[phase] & 0xff;
                        int uF = ~((~uE | 0x557285b4 | uF0) - (uE & 0x557285b4 | uF0));
                        double dd = mC;
                        // The shift amount is 1 >>> 31, i.e. 0, because comparisons with NaN are
                        // false.
                        int shC = mC << ((dd < Double.NaN ? -1 : dd == Double.NaN ? 0 : 1) >>> 31);
                        int kC = -1254002618 - (shC & 2 | -1672003491 - shC);
                        // a + b - 2*(a & b) is a ^ b, so res is kC XOR uF.
                        int res = kC + uF - (kC & uF) * 2;
                        // Written back little-endian over the input, low byte at phase and high
                        // byte at idx0.
                        data[phase] = (byte) res;
                        data[idxB] = (byte) (res >>> 8);
                        data[idxB0] = (byte) (res >>> 16);
                        data[idx0] = (byte) (res >>> 24);
                        // (a ^ 4) + 2*(a & 4) is a + 4, which moves to the next word.
                        phase = (phase ^ 4) + (phase & 4) * 2;
                        int len = data.length;
                        int neg = 0 - data.length % 4;
                        long p = phase;
                        long q1 = numeric.IntMath.merge(len & 2 | logic.MaskOps.select(neg, len), neg * 3);
                        int cmp = (p < q1 ? -1 : p == q1 ? 0 : 1) >>> 31 & 1;
                        // A nonzero cmp repeats the word step with -1605440657, the same state the
                        // first case picks for input with whole words. Otherwise the later
                        // assignment replaces this value with -169475207.
                        state = cmp != 0 ? -1605440657 : -365117735;
                        if (cmp != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    // The only exit from the loop.
                    return;
                case 180635757:
                    {
                        int len = input.length;
                        int neg = 0 - input.length % 4;
                        // (len ^ ~neg) + 2*(len | neg) + 1 equals len + neg, the count of bytes in
                        // whole words. For example, length 6 gives 4, so flag stays 1.
                        if ((len ^ ~neg) + (len | neg) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // Aliases the arguments, so all writes change the caller's arrays.
                        keyBuf = key;
                        data = inputCopy;
                        phase = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int len = data.length;
                        int neg = 0 - pos;
                        int neg2 = 0 - neg;
                        int len1 = data.length;
                        byte x = data[(len1 | neg) * 2 - (len1 ^ neg)];
                        int len2 = data.length;
                        byte y = keyBuf[(neg ^ len2) + (len2 & neg) * 2];
                        // All three indices reduce to len - pos, and (y - x) + 2*(~y & x) is y ^
                        // x. The byte there is XORed with the key byte at the same position.
                        data[(len ^ neg2) - (~len & neg2) * 2] = (byte) ((byte) ((byte) y - (byte) x)
                                + (byte) ((byte) 2 * (byte) (~y & x)));
                        rem = com.bumptech.glide.c_2.a(pos, 3, ~pos * 2);
                        long p = pos;
                        long q = 2;
                        // pos below 2 selects -458924450; otherwise the loop continues with
                        // -365117735.
                        if (((p < q ? -1 : p == q ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int len = data.length;
                        int neg = 0 - rem;
                        double dv = (byte) keyBuf[(len | neg) - (0x9dab291 & ~neg & len) + ((neg | 0x9dab291) & len)];
                        // Comparisons with NaN are false, so the expression is 1 and flag stays 1.
                        // The state then becomes -746753280, the same state the key-update case
                        // sets.
                        if ((dv < Double.NaN ? -1 : dv == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        // Passes rem on as pos for the following case.
                        pos = rem;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }
}
