/*
 * Holds a lock, a source, a channel and a state object that close releases at most once. One
 * constructor opens channel 1 on a StreamSource and wraps it, with this holder, in a
 * ChannelWrapper; the other checks that the first two strings of LoginActivity.encodedKeys decode
 * from Base64 to 32 bytes, copies fields from its argument and marks the holder closed.
 * transformBytes is a static loop steered by a step value that rewrites a data array in place
 * using a key array; the checking constructor calls it to build the text around a bad key in its
 * error message.
 */
package security;

import arith.IntArith;

import bits.BitOps;

import blend.MixOps;

import channels.Cancelable;

import closing.Closer;

import android.util.Base64;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import numeric.NumericOps;

import storage.StreamSource;

import streams.ChannelWrapper;
import streams.Monitor;

import sums.SumOps;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ResourceHolder {
    /**
     * Typed as Object because the constructors store different kinds: a Monitor or a String[] in
     * lock, a StreamSource or a String in source.
     */
    public final Object lock;
    public final Object source;
    public final Object channel;
    public final Object state;
    /**
     * False after the StreamSource constructor and true after the key-checking one, so close on
     * the latter returns at once and never reaches its casts.
     */
    public boolean closed;


    public ResourceHolder(g1_2 appSignatureInfo) {
        // Each of the first two keys must decode to 32 bytes
        String[] keys = LoginActivity.encodedKeys;
        // Only indices 0 and 1 are checked; the array needs at least two entries.
        for (int i = 0; i < 2; i++) {
            String key = keys[i];
            try {
                // Base64.decode throws IllegalArgumentException on malformed text, so bad text and
                // a wrong length both end in the catch.
                if (Base64.decode(key, Base64.NO_WRAP).length != 32) {
                    byte[] prefix = {};
                    transformBytes(prefix, new byte[] {});
                    String prefixText = new String(prefix, StandardCharsets.UTF_8).intern();
                    byte[] suffix = {};
                    transformBytes(suffix, new byte[] {});
                    throw new IllegalArgumentException(
                            prefixText + key + new String(suffix, StandardCharsets.UTF_8).intern());
                }
            } catch (IllegalArgumentException e) {
                // The catch also receives the exception thrown just above, so a wrong-length key
                // is rethrown wrapped again, with the first as its cause.
                byte[] prefix = {};
                transformBytes(prefix, new byte[] {});
                String prefixText = new String(prefix, StandardCharsets.UTF_8).intern();
                byte[] suffix = {};
                transformBytes(suffix, new byte[] {});
                throw new IllegalArgumentException(
                        prefixText + key + new String(suffix, StandardCharsets.UTF_8).intern(), e
                );
            }
        }

        // These casts throw ClassCastException if k is not a String or l not a String[].
        channel = (String) appSignatureInfo.k;
        lock = (String[]) appSignatureInfo.l;
        state = keys;
        source = "com.example.app";
        closed = true;
    }

    public void close() {
        // Only the first call that sees closed false flips it, so the release below runs at most
        // once even under concurrent calls.
        synchronized (lock) {
            if (closed) return;
            closed = true;
        }
        // Release runs outside the lock; an IOException from abort is swallowed.
        Closer.closeQuietly((Cancelable) channel);

        try {
            ((StreamSource) source).abort();
        } catch (IOException ignored) {
        }
    }

    /**
     * Flattened state machine that rewrites {@code data} in place using {@code key}; {@code key} is modified as well.
     */
    public static void transformBytes(byte[] data, byte[] key) {
        byte[] dataRef = data;
        byte[] keyBuf = null;
        // This starting step selects the first case; each case then sets step to pick the next
        // one, and the reset before each switch supplies a fallback.
        int step = 1516727821;
        int tail = 0;
        int offset = 0;
        int remainder = 0;
        byte[] buffer = null;
        while (true) {
            int spread = (step & 0x1000000) * (step | 0x1000000) + (step & 0xfeffffff) * (~step & 0x1000000);
            int shifted = step >>> 8;
            int mixed = BitOps.combine(0x26cc2060 & ~spread & shifted, shifted, spread, (spread | 0x26cc2060) & shifted);
            // (a ^ b) + 2(a & b) equals a + b, so selector is mixed + 0x264c5215 with int
            // wraparound.
            int selector = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            step = -365117735;
            int flag = 1;
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    // (length ^ −tail) + 2(length & −tail) equals length − tail; length 10 and
                    // tail 2 give target 8.
                    int target = (length ^ negTail) + (length & negTail) * 2;
                    byte current = keyBuf[target];
                    int length1 = buffer.length;
                    int posTail = 0 - negTail;
                    int joined = posTail | length1;
                    byte next = keyBuf[NumericOps.combine(posTail, 2, joined, length1 ^ posTail ^ joined)];
                    // 2(a | b) − (a ^ b) equals a + b, so this stores next + current wrapped to a
                    // byte.
                    keyBuf[target] = (byte) ((byte) ((byte) 2 * (byte) (next | current)) - (byte) (next ^ current));
                    step = -746753280;
                    continue;
                }
                case -1725904394: {
                    remainder = buffer.length % 4;
                    long value = remainder;
                    long limit = 1;
                    // The compare yields −1, setting the tested bit, only when remainder is below
                    // 1, so a length divisible by 4 jumps to step -458924450.
                    if (((value < limit ? -1 : value == limit ? 0 : 1) >>> 31 & 1) != 0) {
                        step = -458924450;
                        continue;
                    }
                    break;
                }
                case -1399959314: {
                    // Builds a 32-bit key word from keyBuf and a data word from buffer at the same
                    // four indices, combines them and writes the result bytes back.
                    int index0 = BitOps.combine(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                    byte keyByte0 = keyBuf[index0];
                    int keyHigh = (keyByte0 & 0x1000000) * (keyByte0 | 0x1000000)
                            + (keyByte0 & 0xfeffffff) * (~keyByte0 & 0x1000000);
                    int before = offset - 1;
                    // With offset a multiple of 4, offset | 0xfffffffd is −3, so index1 is offset
                    // + 2; index2 below likewise works out to offset + 1.
                    int index1 = before - (offset | 0xfffffffd);
                    int keyByte1 = keyBuf[index1] & 0xff;
                    int keyMid = keyByte1 * (~keyByte1 & 0x10000);
                    int keyUpper = MixOps.combine(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                    int index2 = before - (offset | 0xfffffffe);
                    int keyByte2 = keyBuf[index2] & 0xff;
                    int keyLow = keyByte2 * (~keyByte2 & 0x100);
                    int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                    int keyByte3 = keyBuf[offset] & 0xff;
                    int keyWord = MixOps.combine(keyPartial, keyByte3, 1, -1 - keyPartial | -1 - keyByte3);
                    byte dataByte0 = buffer[index0];
                    int dataHigh = (dataByte0 & 0x1000000) * (dataByte0 | 0x1000000)
                            + (dataByte0 & 0xfeffffff) * (~dataByte0 & 0x1000000);
                    int dataByte1 = buffer[index1] & 0xff;
                    int dataUpper = (dataByte1 * (~dataByte1 & 0x10000) & ~dataHigh) + dataHigh;
                    int dataByte2 = buffer[index2] & 0xff;
                    int dataLow = dataByte2 * (~dataByte2 & 0x100);
                    int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                    int dataByte3 = buffer[offset] & 0xff;
                    int dataWord = ~((~dataPartial | 0x557285b4 | dataByte3) - (dataPartial & 0x557285b4 | dataByte3));
                    double keyValue = keyWord;
                    // Every comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is 0
                    // and keyWord is shifted by zero.
                    int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    int adjusted = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                    int result = adjusted + dataWord - (adjusted & dataWord) * 2;
                    // The low byte goes to offset, then successive higher bytes to index2, index1
                    // and index0.
                    buffer[offset] = (byte) result;
                    buffer[index2] = (byte) (result >>> 8);
                    buffer[index1] = (byte) (result >>> 16);
                    buffer[index0] = (byte) (result >>> 24);
                    // (a ^ 4) + 2(a & 4) equals a + 4, so offset moves to the next group; 4
                    // becomes 8.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long position = offset;
                    long end = IntArith.combine(length & 2 | SumOps.combine(negRemainder, length), negRemainder * 3);
                    // more is 1 only while offset is below end, which repeats the word step;
                    // otherwise control moves on to the trailing bytes.
                    int more = (position < end ? -1 : position == end ? 0 : 1) >>> 31 & 1;
                    step = more != 0 ? -1605440657 : -365117735;
                    if (more != 0) {
                        continue;
                    }
                    step = -169475207;
                    continue;
                }
                case -1135475043:
                    // The only normal exit from the loop.
                    return;
                case 180635757: {
                    int length = data.length;
                    int negRemainder = 0 - data.length % 4;
                    // (a ^ ~b) + 2(a | b) + 1 equals a + b, so this tests length − length % 4 ≤ 0:
                    // arrays under 4 bytes, empty ones included, skip the word step.
                    if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                        flag = 0;
                    }
                    step = flag != 0 ? -1605440657 : -365117735;
                    if (flag == 0) {
                        step = -169475207;
                    }
                    // The working names refer to the caller's arrays, so every write lands
                    // directly in data and key.
                    keyBuf = key;
                    buffer = dataRef;
                    offset = 0;
                    continue;
                }
                case 511524454: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int posTail = 0 - negTail;
                    int length1 = buffer.length;
                    // Both indices reduce to length − tail, and (k − c) + 2(~k & c) equals k ^ c,
                    // so the byte at length − tail is XORed with the key byte there.
                    byte current = buffer[(length1 | negTail) * 2 - (length1 ^ negTail)];
                    int length2 = buffer.length;
                    byte keyByte = keyBuf[(negTail ^ length2) + (length2 & negTail) * 2];
                    buffer[(length ^ posTail) - (~length & posTail) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                            + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                    remainder = com.bumptech.glide.c_2.a(tail, 3, ~tail * 2);
                    long value = tail;
                    long limit = 2;
                    // A tail below 2 returns control to step -458924450.
                    if (((value < limit ? -1 : value == limit ? 0 : 1) >>> 31 & 1) != 0) {
                        step = -458924450;
                        continue;
                    }
                    break;
                }
                case 961838909: {
                    int length = buffer.length;
                    int negRemainder = 0 - remainder;
                    double value = keyBuf[(length | negRemainder) - (0x9dab291 & ~negRemainder & length)
                            + ((negRemainder | 0x9dab291) & length)];
                    // As before, the NaN comparison yields 1, so flag stays 1 and step becomes
                    // -746753280.
                    if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                        flag = 0;
                    }
                    if (flag == 0) {
                        step = 1093626513;
                    }
                    if (flag != 0) {
                        step = -746753280;
                    }
                    tail = remainder;
                    continue;
                }
                default:
                    break;
            }
            // Cases that break land here and resume dispatch from the fallback step.
            step = -365117735;
        }
    }

    public ResourceHolder(Monitor lock, StreamSource source) {
        this.lock = lock;
        this.source = source;
        channel = source.openChannel(1);
        // ChannelWrapper receives this holder before state is assigned, while the constructor is
        // still running.
        state = new ChannelWrapper(this, (Cancelable) channel, source);
    }

}
