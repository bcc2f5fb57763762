/*
 * Holds a SecurePrefsStore made from the login activity, and provides a byte-transform routine
 * that rewrites a data array in place using a key array. The static block runs that routine on two
 * embedded 12-byte arrays and interns the result as UTF-8 text. decodeInPlace is a flattened state
 * machine: each pass mixes the current state into a switch selector, runs one step and sets the
 * next state, until the return case is reached. It processes whole 4-byte little-endian words
 * first, then the 0 to 3 trailing bytes.
 */
package app.security;

import com.nornetia.qram.feature.login.LoginActivity;

import dispatch.StateOps;
import mixing.MixOps;
import padding.PadOps;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LoginGuard {
    /**
     * Created once per guard from the activity and exposed directly.
     */
    public final SecurePrefsStore helper;

    static {
        byte[] arr = { -43, -116, -79, 66, -117, 81, -30, -110, 70, -109, 102, -25 };
        // Rewrites arr in place; the key is a fresh literal, so the steps that change key bytes
        // touch no other array.
        decodeInPlace(arr, new byte[] { -89, -29, -34, 54, -44, 33, -125, -15, 45, -14, 1, -126 });
        Charset cs = StandardCharsets.UTF_8;
        new String(arr, cs).intern();
    }

    public LoginGuard(LoginActivity activity) {
        this.helper = new SecurePrefsStore(activity);
    }

    // State machine that transforms the data bytes in place with the key bytes.
    public static void decodeInPlace(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] target = null;
        int tailStart = 0;
        int offset = 0;
        int remainder = 0;
        int state = -585497720;
        byte[] keyBytes = null;
        while (true) {
            // This line and the next four derive the switch selector from state; StateOps.select
            // gives the final value, so which state leads to which case is not visible here.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = ~((~shifted | 0xf1cb17fb | high) - (shifted & 0xf1cb17fb | high));
            int mixed = -1081514022 - (merged & 2 | -10362931 - merged);
            int selector = StateOps.select(mixed | 0xe67a7917, mixed, -428181225);
            int nextState = 2100390411;
            // Reset before the switch, so a case that continues without assigning state comes back
            // with this value; cases that break get -2079636786 at the bottom of the loop.
            state = -897645243;
            int hasBlocks = 1;
            switch (selector) {
                case -1819084085: {
                    // Trailing-byte step: all three index expressions reduce to length -
                    // tailStart, and 2*(k|d) - k - d equals k XOR d.
                    int length = target.length;
                    int negStart = 0 - tailStart;
                    int length1 = target.length;
                    int start = 0 - negStart;
                    byte dataByte = target[(length1 & ~start) - (~length1 & start)];
                    int length2 = target.length;
                    byte keyByte = keyBytes[(length2 | negStart) - (0x9bfb9859 & ~negStart & length2)
                            + ((negStart | 0x9bfb9859) & length2)];
                    target[(length | negStart) * 2 - (length ^ negStart)] = (byte) ((byte) ((byte) ((byte) 2
                            * (byte) (keyByte | dataByte)) - (byte) keyByte) - (byte) dataByte);
                    // Equals tailStart - 1; for example tailStart 3 gives 4 - (2 | 2) = 2.
                    remainder = 4 - (5 - tailStart | tailStart & 2);
                    long position = tailStart;
                    long limit = 2;
                    // The long comparison gives -1 only when position < limit, and >>>31 & 1 turns
                    // that into 1, else 0; the same idiom recurs below.
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        nextState = -897645243;
                    }
                    if (below != 0) {
                        state = nextState;
                        continue;
                    }
                    break;
                }
                case -1350640889: {
                    // (x|y) - (c&~y&x) + ((y|c)&x) reduces to x + y, so the test is length -
                    // length%4 <= 0, which means the data holds no whole 4-byte block.
                    int length = data.length;
                    int negRemainder = 0 - data.length % 4;
                    if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length)
                            + ((negRemainder | 0x3831aa16) & length) <= 0) {
                        hasBlocks = 0;
                    }
                    state = hasBlocks != 0 ? -897645243 : 1251644638;
                    if (hasBlocks != 0) {
                        state = -1469476344;
                    }
                    keyBytes = key;
                    // target aliases the caller's data array, which is why the transform happens
                    // in place.
                    target = source;
                    offset = 0;
                    continue;
                }
                case -477594107: {
                    // Both key indexes reduce to length - tailStart, so next equals current; the
                    // stored value works out to 2*current, wrapped to a byte, written into the
                    // caller's key array.
                    int length = target.length;
                    int negStart = 0 - tailStart;
                    int keyIndex = (length | negStart) - (0xe14783f0 & ~negStart & length) + ((negStart | 0xe14783f0) & length);
                    byte current = keyBytes[keyIndex];
                    int length1 = target.length;
                    byte next = keyBytes[(negStart | length1) * 2 - (length1 ^ negStart)];
                    int negCurrent = (byte) 0 - (byte) current;
                    int either = negCurrent | next;
                    keyBytes[keyIndex] = (byte) ((byte) ((byte) either - (byte) ((byte) 2 * (byte) negCurrent))
                            + (byte) (next ^ negCurrent ^ either));
                    state = -1057239115;
                    continue;
                }
                case 769572960:
                    return;
                case 783648904: {
                    // For an offset that is a multiple of 4, index3, index2 and index1 come out as
                    // offset+3, offset+2 and offset+1.
                    int index3 = offset + 4 + (-1 - offset | 0xfffffffc);
                    byte keyTop = (byte) keyBytes[index3];
                    // Equals keyTop << 24 for any sign-extended byte; the masked products below
                    // give byte << 16 and byte << 8, building a little-endian word.
                    int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int offsetBit = offset & 2;
                    int index2 = offset + 2 - offsetBit;
                    int keyByte2 = keyBytes[index2] & 0xff;
                    int keyMid2 = keyByte2 * (~keyByte2 & 0x10000);
                    int keyUpper = ~((keyHigh | (~keyMid2 | 0x1bdaa809)) - (keyMid2 & 0x1bdaa809 | keyHigh));
                    int index1 = offset + 1 - (offset & 1);
                    int keyByte1 = keyBytes[index1] & 0xff;
                    int keyMid1 = keyByte1 * (~keyByte1 & 0x100);
                    int keyUpper3 = ~((keyUpper | (~keyMid1 | 0x4f34c9ef)) - (keyMid1 & 0x4f34c9ef | keyUpper));
                    int keyByte0 = keyBytes[offset] & 0xff;
                    int keyWord = BitOps.merge(keyUpper3, keyByte0, 1, -1 - keyUpper3 | -1 - keyByte0);
                    byte dataTop = (byte) target[index3];
                    int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                    int dataByte2 = target[index2] & 0xff;
                    int dataMid2 = dataByte2 * (~dataByte2 & 0x10000);
                    int dataUpper = MixOps.combine(~dataHigh & 0x622bed86 & dataMid2, dataMid2, dataHigh, (dataHigh | 0x622bed86) & dataMid2);
                    int dataByte1 = target[index1] & 0xff;
                    int dataMid1 = dataByte1 * (~dataByte1 & 0x100);
                    int dataUpper3 = ~((dataUpper | (~dataMid1 | 0x853f6546)) - (dataMid1 & 0x853f6546 | dataUpper));
                    int dataByte0 = target[offset] & 0xff;
                    int dataWord = BitOps.merge(dataUpper3, dataByte0, 1, -1 - dataUpper3 | -1 - dataByte0);
                    double keyValue = keyWord;
                    // Any comparison with NaN is false, so the comparator yields 1, >>>31 makes
                    // the shift 0, and keyShifted equals keyWord.
                    int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    // a + b - 2*(a&b) is a XOR b.
                    int result = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                    target[offset] = (byte) result;
                    target[index1] = (byte) (result >>> 8);
                    target[index2] = (byte) (result >>> 16);
                    target[index3] = (byte) (result >>> 24);
                    // offsetBit is 0 for multiples of 4, so this reduces to offset + 4.
                    offset = -11 - (-15 - offset | offsetBit);
                    int length = target.length;
                    int negRemainder = PadOps.tail(target.length);
                    long position = offset;
                    long limit = (length & ~negRemainder) * 2 - (length ^ negRemainder);
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    // When the block loop ends, control falls into the default case, which
                    // continues with state already set to 1251644638.
                    if (below == 0) {
                        state = 1251644638;
                    }
                    if (below != 0) {
                        state = -1469476344;
                        continue;
                    }
                }
                default:
                    continue;
                case 1758587480: {
                    int length = target.length;
                    int negRemainder = 0 - remainder;
                    // A comparison with NaN is never <= -1, so state always becomes -1057239115;
                    // tailStart takes the remainder for the trailing-byte steps.
                    double lastKey = (byte) keyBytes[(length | negRemainder) - (0x310b7971 & ~negRemainder & length)
                            + ((negRemainder | 0x310b7971) & length)];
                    if ((lastKey < Double.NaN ? -1 : lastKey == Double.NaN ? 0 : 1) <= -1) {
                        state = -897645243;
                    } else {
                        state = -1057239115;
                    }
                    tailStart = remainder;
                    continue;
                }
                case 2013813686: {
                    // A length that is a multiple of 4 has no trailing bytes and continues with
                    // nextState; otherwise the switch breaks to start the tail.
                    remainder = target.length % 4;
                    long position = remainder;
                    long limit = 1;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below == 0) {
                        nextState = -897645243;
                    }
                    if (below != 0) {
                        state = nextState;
                        continue;
                    }
                    break;
                }
            }
            state = -2079636786;
        }
    }
}
