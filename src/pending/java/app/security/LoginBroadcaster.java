/*
 * Sends a string payload as a local broadcast. dispatch decides from a nullable source code
 * whether to send, and sendBroadcast builds an Intent whose action and extra name come from
 * decodeBytes output read as UTF-8 and interned. decodeBytes is a static state machine that
 * rewrites a byte array in place against a key: it works on whole 4-byte words first, then on the
 * trailing length % 4 bytes. Each instance gets its broadcaster from the activity once and keeps
 * the callback in a public field.
 */
package app.security;

import android.content.Intent;

import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import align.Aligner;
import blending.BitBlend;
import broadcast.LocalBroadcaster;
import mixing.Mix;

public final class LoginBroadcaster {
    /**
     * Set once in the constructor from LocalBroadcaster.getInstance(activity); sendBroadcast is
     * the only method here that sends through it.
     */
    public final LocalBroadcaster broadcaster;
    public final KEllipsizeCallbacks callback;

    static {
        // Runs decodeBytes on two fresh arrays when the class is loaded and interns the UTF-8
        // strings built from them.
        byte[] first = {};
        decodeBytes(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decodeBytes(second, new byte[]{});
        new String(second, charset).intern();
    }

    public LoginBroadcaster(LoginActivity activity, KEllipsizeCallbacks callback) {
        broadcaster = LocalBroadcaster.getInstance(activity);
        this.callback = callback;
    }

    /**
     * Transforms {@code data} in place with {@code key}: whole 4-byte words first, then the trailing bytes.
     */
    public static void decodeBytes(byte[] data, byte[] key) {
        // source keeps the caller's array so the setup case can bind buffer to it; every write
        // then lands in the caller's data array.
        byte[] source = data;
        byte[] buffer = null;
        int tailIndex = 0;
        int offset = 0;
        int remainder = 0;
        // Starting state. Each pass of the loop derives a switch selector from state through bit
        // folding and Mix.combine, and the chosen case stores the next state before continuing.
        int state = -585497720;
        byte[] keyBuffer = null;
        while (true) {
            // The selector depends only on state, so a case steers the loop solely by what it
            // stores there; the other locals carry data from one case to the next.
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateShifted = state >>> 8;
            int stateFolded = ~((~stateShifted | 0xf1cb17fb | stateHigh) - (stateShifted & 0xf1cb17fb | stateHigh));
            int stateMixed = -1081514022 - (stateFolded & 2 | -10362931 - stateFolded);
            int selector = Mix.combine(stateMixed | 0xe67a7917, stateMixed, -428181225);
            // These resets happen on every pass. A case that breaks instead of continuing reaches
            // the assignment after the switch, and pendingState is the state the tail checks jump
            // to when their test holds.
            int pendingState = 2100390411;
            state = -897645243;
            int hasFullWords = 1;
            switch (selector) {
                // Tail byte step. With tailIndex counting the bytes still left, all three indices
                // reduce to length - tailIndex. 2*(k|d) - k - d equals k ^ d, so with k = 0x0F and
                // d = 0x3C the stored byte becomes 0x33.
                case -1819084085:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailIndex;
                        int readLength = buffer.length;
                        int tail = 0 - negTail;
                        byte dataByte = buffer[(readLength & ~tail) - (~readLength & tail)];
                        int keyLength = buffer.length;
                        byte keyByte = keyBuffer[(keyLength | negTail) - (0x9bfb9859 & ~negTail & keyLength) + ((negTail | 0x9bfb9859) & keyLength)];
                        buffer[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                                - (byte) keyByte) - (byte) dataByte);
                        // Gives tailIndex - 1 for tailIndex 1 to 3: 1 gives 4 - (4|0) = 0, 2 gives
                        // 4 - (3|2) = 1, and 3 gives 4 - (2|2) = 2.
                        remainder = 4 - (5 - tailIndex | tailIndex & 2);
                        long current = tailIndex;
                        long limit = 2;
                        // The ternary yields -1, 0 or 1, and >>> 31 & 1 keeps only the sign bit,
                        // so below is 1 exactly when tailIndex < 2. In that case state becomes
                        // 2100390411; otherwise the break leads to -2079636786.
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            pendingState = -897645243;
                        }
                        if (below != 0) {
                            state = pendingState;
                            continue;
                        }
                        break;
                    }
                // Setup step. The masked sum reduces to length - length % 4, so a 3-byte array
                // gives 0 and clears hasFullWords, while a 6-byte array gives 4. It then binds
                // keyBuffer to key, buffer to the caller's array and offset to 0 before the chosen
                // state runs.
                case -1350640889:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length | negRemainder) - (0x3831aa16 & ~negRemainder & length) + ((negRemainder | 0x3831aa16) & length) <= 0) {
                            hasFullWords = 0;
                        }
                        state = hasFullWords != 0 ? -897645243 : 1251644638;
                        if (hasFullWords != 0) {
                            state = -1469476344;
                        }
                        keyBuffer = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                // Key update for the tail. Both reads hit keyBuffer[length - tailIndex], and (-k |
                // k) - 2*(-k) + (k ^ -k ^ (-k | k)) simplifies to 2k. The key byte is therefore
                // doubled modulo 256 in the caller's own key array; for example, 0x81 becomes
                // 0x02.
                case -477594107:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailIndex;
                        int keyIndex = (length | negTail) - (0xe14783f0 & ~negTail & length) + ((negTail | 0xe14783f0) & length);
                        byte keyByte = keyBuffer[keyIndex];
                        int readLength = buffer.length;
                        byte pairedByte = keyBuffer[(negTail | readLength) * 2 - (readLength ^ negTail)];
                        int negated = (byte) 0 - (byte) keyByte;
                        int merged = negated | pairedByte;
                        keyBuffer[keyIndex] = (byte) ((byte) ((byte) merged - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (pairedByte ^ negated ^ merged));
                        state = -1057239115;
                        continue;
                    }
                case 769572960:
                    return;
                // Word step. offset stays a multiple of 4, so the indices resolve to offset+1,
                // offset+2 and offset+3. For offset 8, -1-8 | 0xfffffffc is -1, so index3 is 8+4-1
                // = 11. A key word and a data word are each combined from those four positions.
                case 783648904:
                    {
                        int index3 = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte key3 = (byte) keyBuffer[index3];
                        int key3High = (key3 & 0x1000000) * (key3 | 0x1000000) + (key3 & 0xfeffffff) * (~key3 & 0x1000000);
                        int offsetBit = offset & 2;
                        int index2 = offset + 2 - offsetBit;
                        int key2 = keyBuffer[index2] & 0xff;
                        int key2Shifted = key2 * (~key2 & 0x10000);
                        int keyPartial = ~((key3High | (~key2Shifted | 0x1bdaa809)) - (key2Shifted & 0x1bdaa809 | key3High));
                        int index1 = offset + 1 - (offset & 1);
                        int key1 = keyBuffer[index1] & 0xff;
                        int key1Shifted = key1 * (~key1 & 0x100);
                        int keyPartial2 = ~((keyPartial | (~key1Shifted | 0x4f34c9ef)) - (key1Shifted & 0x4f34c9ef | keyPartial));
                        int key0 = keyBuffer[offset] & 0xff;
                        int keyWord = BitMerge.merge(keyPartial2, key0, 1, -1 - keyPartial2 | -1 - key0);
                        byte data3 = (byte) buffer[index3];
                        int data3High = (data3 & 0x1000000) * (data3 | 0x1000000) + (data3 & 0xfeffffff) * (~data3 & 0x1000000);
                        int data2 = buffer[index2] & 0xff;
                        int data2Shifted = data2 * (~data2 & 0x10000);
                        int dataPartial = BitBlend.blend(~data3High & 0x622bed86 & data2Shifted, data2Shifted, data3High, (data3High | 0x622bed86) & data2Shifted);
                        int data1 = buffer[index1] & 0xff;
                        int data1Shifted = data1 * (~data1 & 0x100);
                        int dataPartial2 = ~((dataPartial | (~data1Shifted | 0x853f6546)) - (data1Shifted & 0x853f6546 | dataPartial));
                        int data0 = buffer[offset] & 0xff;
                        int dataWord = BitMerge.merge(dataPartial2, data0, 1, -1 - dataPartial2 | -1 - data0);
                        double keyWordValue = keyWord;
                        // Comparing with NaN is neither less nor equal, so the ternary is 1 and 1
                        // >>> 31 is 0. The shift is by zero, and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2*(a & b) is a ^ b, so the mixed word is the key word XORed with
                        // the data word.
                        int mixedWord = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        // Stored back least significant byte first, over the same four positions
                        // it was read from.
                        buffer[offset] = (byte) mixedWord;
                        buffer[index1] = (byte) (mixedWord >>> 8);
                        buffer[index2] = (byte) (mixedWord >>> 16);
                        buffer[index3] = (byte) (mixedWord >>> 24);
                        // With offsetBit 0 this is -11 - (-15 - offset), which advances offset by
                        // 4.
                        offset = -11 - (-15 - offset | offsetBit);
                        int length = buffer.length;
                        int alignOffset = Aligner.offset(buffer.length);
                        long current = offset;
                        // (a & ~b)*2 - (a ^ b) reduces to a - b, so the bound is buffer.length
                        // minus Aligner.offset(buffer.length). While offset is below it, the word
                        // step repeats; otherwise execution falls through into default with state
                        // 1251644638.
                        long limit = (length & ~alignOffset) * 2 - (length ^ alignOffset);
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 1251644638;
                        }
                        if (below != 0) {
                            state = -1469476344;
                            continue;
                        }
                    }
                // Unmatched selectors continue with the state that was reset before the switch.
                default:
                    continue;
                // keyValue compared with NaN gives 1, never -1, so the else branch always runs and
                // sets state -1057239115. tailIndex takes remainder to begin the tail pass.
                case 1758587480:
                    {
                        int length = buffer.length;
                        int negRemainder = 0 - remainder;
                        double keyValue = (byte) keyBuffer[(length | negRemainder) - (0x310b7971 & ~negRemainder & length)
                                + ((negRemainder | 0x310b7971) & length)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                // remainder is the trailing byte count, 0 to 3. With none, below is 1 and state
                // becomes 2100390411; with 1 to 3, the break leads to -2079636786.
                case 2013813686:
                    {
                        remainder = buffer.length % 4;
                        long current = remainder;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            pendingState = -897645243;
                        }
                        if (below != 0) {
                            state = pendingState;
                            continue;
                        }
                        break;
                    }
            }
            // Reached only by a break out of the switch.
            state = -2079636786;
        }
    }

    /**
     * A null source or a source of 1 sends the payload, and 0 does nothing. Any other value runs
     * decodeBytes on two fresh arrays and returns without sending.
     */
    public final void dispatch(Integer source, String data) {
        if (source == null) {
            sendBroadcast(data);
            return;
        }
        // Unboxing happens only after the null check, so it cannot throw here.
        int intValue = source;
        if (intValue != 0) {
            if (intValue != 1) {
                byte[] first = {};
                decodeBytes(first, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                new String(first, charset).intern();
                byte[] second = {};
                decodeBytes(second, new byte[]{});
                new String(second, charset).intern();
                return;
            }
            sendBroadcast(data);
        }
    }

    /**
     * Both the action and the extra name come from decodeBytes run in place on a fresh array with
     * a fresh key, then read as UTF-8 and interned. The payload is attached under that extra name
     * and sent through the instance's broadcaster.
     */
    public final void sendBroadcast(String payload) {
        byte[] actionBytes = {};
        decodeBytes(actionBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String action = new String(actionBytes, charset).intern();
        Intent intent = new Intent(action);
        byte[] extraBytes = {};
        decodeBytes(extraBytes, new byte[]{});
        intent.putExtra(new String(extraBytes, charset).intern(), payload);
        broadcaster.sendBroadcast(intent);
    }
}
