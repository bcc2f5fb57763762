/*
 * Maps the login state held in stateStore to a logged-in flag, passes that flag with
 * PrefKeys.KEY_LOGGED_IN to preferences.g, and, when not logged in, dispatches code 1 with a
 * decoded string through the view. onLoginEvent is the entry point that runs checkState, and
 * onCancel does nothing. decodeBlock and decodeBlockOffset rewrite byte arrays in place through a
 * state loop: each iteration derives a case label from the state int, runs one step, and sets the
 * state for the next iteration. Some of their steps also overwrite bytes of the key array. Every
 * call site here passes freshly built arrays, and several decoded strings are interned and then
 * discarded.
 */
package app.security;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import align.Aligner;
import app.util.AppUtils;
import intmath.IntMath;
import mixing.BitMixer;

import java.nio.charset.StandardCharsets;

public final class LoginController2 implements LoginCallback {

    /**
     * PrefKeys KEY_LOGGED_IN - состояние logged in
     */
    public final g1_2 preferences;

    /**
     * Built by the constructor from the activity and the value 3 rather than passed in; checkState
     * takes the LoginState it switches on from stateStore.b().
     */
    public final g1_2 stateStore;
    /**
     * Receives the logged-out notification. Its actions field must be non-null, because checkState
     * calls getClass on it before writing the flag.
     */
    public final LoginBroadcaster view;

    /**
     * preferences and view are kept as given, while stateStore is created here from the activity,
     * so each controller gets its own instance.
     */
    public LoginController2(LoginActivity activity, g1_2 preferences, LoginBroadcaster view) {
        this.preferences = preferences;
        this.view = view;

        this.stateStore = new g1_2(activity, 3);
    }

    /**
     * Does nothing, so a cancel leaves both the stored flag and the view untouched.
     */
    @Override public final void onCancel() {

    }

    /**
     * Ignores the activity argument and reruns checkState, so every login event recomputes and
     * rewrites the flag.
     */
    @Override public final void onLoginEvent(LoginActivity activity) {
        checkState();
    }

    public final void checkState() {
        // A null state makes the enum switch below throw NullPointerException before anything is
        // written.
        LoginState state = stateStore.b();

        boolean logged_in;

        // Only ACTIVE and VALID count as logged in, while IDLE, CLOSED and any other constant map
        // to false; for example, a CLOSED state stores false and dispatches code 1.
        switch (state) {
            case ACTIVE:
            case VALID:
                logged_in = true;
                break;
            case IDLE:
            case CLOSED:
                logged_in = false;
                break;
            // Any other state is treated as logged out. The two decoded strings and
            // state.toString() are computed and their results dropped, so this branch differs from
            // IDLE and CLOSED only by that extra work.
            default:
                logged_in = false;
                byte[] firstEncoded = {};
                decodeBlockOffset(firstEncoded, new byte[]{});
                new String(firstEncoded, StandardCharsets.UTF_8).intern();
                byte[] secondEncoded = {};
                decodeBlockOffset(secondEncoded, new byte[]{});
                new String(secondEncoded, StandardCharsets.UTF_8).intern();
                state.toString();
        }

        // The result is unused. A null view.actions throws NullPointerException here, so the
        // preference is then never written.
        view.actions.getClass();

        // The flag is written on every call, true as well as false.
        preferences.g(PrefKeys.KEY_LOGGED_IN, logged_in);

        // Only the logged-out path notifies the view, passing code 1 and the string decoded into
        // encoded by decodeBlock.
        if (!logged_in) {
            byte[] encoded = {};
            decodeBlock(encoded, new byte[]{});
            view.dispatch(1, new String(encoded, StandardCharsets.UTF_8).intern());
        }
    }

    static {
        // Runs once at class initialization: decodes a buffer with decodeBlock and interns the
        // resulting string without keeping a reference to it.
        byte[] buf = new byte[0];
        byte[] key = new byte[0];
        decodeBlock(buf, key);
        new String(buf, StandardCharsets.UTF_8).intern();
    }

    /**
     * Decodes data in place using key; the control flow is an obfuscated state machine
     * that processes 4-byte words first and then the remaining tail bytes.
     */
    public static void decodeBlock(byte[] data, byte[] key) {
        // source keeps the caller's array. output and keyBytes stay null until the setup step
        // assigns them, and every other step dereferences them.
        byte[] source = data;
        byte[] output = null;
        int position = 0;
        int wordOffset = 0;
        int remaining = 0;
        // Starting value of the state loop; each step either assigns state itself or leaves the
        // value set just after the switch.
        int state = -585497720;
        byte[] keyBytes = null;
        while (true) {
            // highBit equals state << 24. When bit 24 of state is set, the second product is zero
            // and the first shifts the low byte to the top; otherwise the first product is zero
            // and the second does the same.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = ~((~shifted | 0xf1cb17fb | highBit) - (shifted & 0xf1cb17fb | highBit));
            int folded = -1081514022 - (merged & 2 | -10362931 - merged);
            // Labels that match no case fall to default and loop again with the state assigned
            // just below.
            int branch = BitMixer.mix(folded | 0xe67a7917, folded, -428181225);
            // nextState, state and hasWords are reset on every iteration; a step that ends with
            // break reaches the assignment after the switch instead.
            int nextState = 2100390411;
            state = -897645243;
            int hasWords = 1;
            switch (branch) {
                // Tail step: XORs one trailing byte of output with the key byte at the same index.
                // 2*(k|d) - k - d equals k ^ d; for example, k=0x0F and d=0x33 give 2*0x3F - 0x0F
                // - 0x33 = 0x3C.
                case -1819084085:
                    {
                        int writeLength = output.length;
                        int negated = 0 - position;
                        int readLength = output.length;
                        int restored = 0 - negated;
                        // (a & ~b) - (~a & b) equals a - b, so this reads output[length -
                        // position]; position 1 addresses the last byte.
                        byte dataByte = output[(readLength & ~restored) - (~readLength & restored)];
                        int indexLength = output.length;
                        // (a|b) + ((b|C)&a) - (C&~b&a) reduces to a + b, so this index is also
                        // length - position.
                        byte keyByte = keyBytes[(indexLength | negated) - (0x9bfb9859 & ~negated & indexLength) + ((negated | 0x9bfb9859) & indexLength)];
                        output[(writeLength | negated) * 2 - (writeLength ^ negated)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (keyByte | dataByte))
                                - (byte) keyByte) - (byte) dataByte);
                        // remaining becomes position - 1 for positions 1 to 3. Position 3 gives 4
                        // - ((5-3) | (3&2)) = 4 - 2 = 2, and position 1 gives 4 - 4 = 0.
                        remaining = 4 - (5 - position | position & 2);
                        long current = position;
                        long limit = 2;
                        // below is 1 only when position < 2, because only -1 keeps a set top bit
                        // after >>> 31. At position 1 the loop takes nextState; otherwise it
                        // breaks.
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            nextState = -897645243;
                        }
                        if (below != 0) {
                            state = nextState;
                            continue;
                        }
                        break;
                    }
                // Setup step: binds keyBytes and output to the caller's arrays, so all later
                // writes change key and data in place. It then chooses between the word step and
                // the path after it.
                case -1350640889:
                    {
                        int dataLength = data.length;
                        int negTail = 0 - data.length % 4;
                        // The expression equals data.length minus data.length % 4, the bytes
                        // covered by whole words. Length 10 gives 8, so the state becomes the one
                        // the word step repeats with; length 3 gives 0 and skips words.
                        if ((dataLength | negTail) - (0x3831aa16 & ~negTail & dataLength) + ((negTail | 0x3831aa16) & dataLength) <= 0) {
                            hasWords = 0;
                        }
                        state = hasWords != 0 ? -897645243 : 1251644638;
                        if (hasWords != 0) {
                            state = -1469476344;
                        }
                        keyBytes = key;
                        output = source;
                        wordOffset = 0;
                        continue;
                    }
                // Key-update step: stores twice keyBytes[length - position], wrapping to a byte.
                // With x the byte and n = -x, (n|x) - 2n + (x ^ n ^ (n|x)) = (n|x) + (n&x) - 2n =
                // 2x, so 0x41 becomes 0x82. This changes the caller's key array.
                case -477594107:
                    {
                        int outLength = output.length;
                        int negated = 0 - position;
                        int keyIndex = (outLength | negated) - (0xe14783f0 & ~negated & outLength) + ((negated | 0xe14783f0) & outLength);
                        byte first = keyBytes[keyIndex];
                        int sameLength = output.length;
                        byte second = keyBytes[(negated | sameLength) * 2 - (sameLength ^ negated)];
                        int negFirst = (byte) 0 - (byte) first;
                        int combined = negFirst | second;
                        keyBytes[keyIndex] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negFirst))
                                + (byte) (second ^ negFirst ^ combined));
                        state = -1057239115;
                        continue;
                    }
                // The only return from the loop.
                case 769572960:
                    return;
                // Word step: builds a key word and a data word from the four bytes at wordOffset,
                // placing bytes 3, 2 and 1 at bits 24, 16 and 8, then XORs them and writes the
                // result back.
                case 783648904:
                    {
                        // For wordOffset a multiple of 4, index3, index2 and index1 reduce to
                        // wordOffset + 3, + 2 and + 1. With 8, -1 - 8 | 0xfffffffc is -1, so
                        // index3 = 8 + 4 - 1 = 11.
                        int index3 = wordOffset + 4 + (-1 - wordOffset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[index3];
                        // Same identity as highBit: keyHigh is keyTop << 24 for negative and
                        // positive bytes alike.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int evenBit = wordOffset & 2;
                        int index2 = wordOffset + 2 - evenBit;
                        int keyByte2 = keyBytes[index2] & 0xff;
                        // keyByte2 is at most 0xff, so ~keyByte2 & 0x10000 is always 0x10000 and
                        // the product is keyByte2 << 16. The shifts with 0x100 work the same way.
                        int keyShift2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyShift2 | 0x1bdaa809)) - (keyShift2 & 0x1bdaa809 | keyHigh));
                        int index1 = wordOffset + 1 - (wordOffset & 1);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyShift1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial = ~((keyUpper | (~keyShift1 | 0x4f34c9ef)) - (keyShift1 & 0x4f34c9ef | keyUpper));
                        int keyByte0 = keyBytes[wordOffset] & 0xff;
                        int keyWord = BitCombiner.combine(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                        byte dataTop = (byte) output[index3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = output[index2] & 0xff;
                        int dataShift2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = bitops.BitOps.blend(~dataHigh & 0x622bed86 & dataShift2, dataShift2, dataHigh, (dataHigh | 0x622bed86) & dataShift2);
                        int dataByte1 = output[index1] & 0xff;
                        int dataShift1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = ~((dataUpper | (~dataShift1 | 0x853f6546)) - (dataShift1 & 0x853f6546 | dataUpper));
                        int dataByte0 = output[wordOffset] & 0xff;
                        int dataWord = BitCombiner.combine(dataPartial, dataByte0, 1, -1 - dataPartial | -1 - dataByte0);
                        double keyValue = keyWord;
                        // Every comparison with NaN is false, so the ternary yields 1, 1 >>> 31 is
                        // 0, and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - 2*(a & b) equals a ^ b.
                        int result = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        // Written back lowest byte first, at the same four indices the data word
                        // came from.
                        output[wordOffset] = (byte) result;
                        output[index1] = (byte) (result >>> 8);
                        output[index2] = (byte) (result >>> 16);
                        output[index3] = (byte) (result >>> 24);
                        // With evenBit 0, -11 - (-15 - wordOffset) = wordOffset + 4; for example,
                        // 8 becomes 12.
                        wordOffset = -11 - (-15 - wordOffset | evenBit);
                        int length = output.length;
                        int tailLength = Aligner.alignUp(output.length);
                        long current = wordOffset;
                        // (a & ~b)*2 - (a ^ b) equals a - b. The step repeats while wordOffset <
                        // length - Aligner.alignUp(length); otherwise it falls into default with
                        // state 1251644638.
                        long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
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
                // Tail-start step: reads the key byte at length - remaining, by the same index
                // identity as above, and sets position to remaining for the tail steps.
                case 1758587480:
                    {
                        int length = output.length;
                        int negRemaining = 0 - remaining;
                        double value = (byte) keyBytes[(length | negRemaining) - (0x310b7971 & ~negRemaining & length)
                                + ((negRemaining | 0x310b7971) & length)];
                        // The NaN comparison always yields 1, so this test is false and state
                        // becomes -1057239115, the state the key-update step also hands on.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        position = remaining;
                        continue;
                    }
                // Counts the tail bytes as length % 4, for example 2 for length 10. With no tail,
                // the loop takes nextState; otherwise it breaks.
                case 2013813686:
                    {
                        remaining = output.length % 4;
                        long current = remaining;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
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

    /**
     * Decodes data in place using key; like decodeBlock, but each key word is
     * offset by a constant before it is combined with the data.
     */
    public static void decodeBlockOffset(byte[] data, byte[] key) {
        // Same layout as decodeBlock: output and keyBytes stay null until the setup step assigns
        // them from the caller's arrays.
        byte[] source = data;
        byte[] keyBytes = null;
        int remaining = 0;
        int wordOffset = 0;
        int position = 0;
        int state = 1180709023;
        byte[] output = null;
        while (true) {
            // highBit again equals state << 24. It is combined with state >>> 8 and a fixed offset
            // into offsetState, which the switch folds once more to pick a case.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int combined = BitCombiner.combine(shifted, highBit, 1, -1 - shifted | -1 - highBit);
            int offsetState = (combined ^ 0xf3f8baed) + (combined & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            state = 1621215041;
            switch (offsetState - 814310662 - (offsetState & 0xcf769afa) * 2) {
                // Tail-start step: reads keyBytes[length - remaining] and sets position to
                // remaining. The NaN test makes positive 1, so state becomes nextState,
                // 1565752577, which the key-update step also sets.
                case -2000520841:
                    {
                        int length = output.length;
                        int restored = 0 - (0 - remaining);
                        double value = (byte) keyBytes[(length & ~restored) * 2 - (length ^ restored)];
                        int positive;
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            positive = 0;
                        } else {
                            positive = 1;
                        }
                        if (positive == 0) {
                            nextState = 1621215041;
                        }
                        if (positive != 0) {
                            state = nextState;
                        } else {
                            state = -1164716566;
                        }
                        position = remaining;
                        continue;
                    }
                // Word step, as in decodeBlock, except that the key word is added to 0xe715d017
                // before the XOR with the data word.
                case -870579640:
                    {
                        // For wordOffset a multiple of 4, index3 = wordOffset - 1 + 4, so 4 gives
                        // 7. index2 likewise reduces to wordOffset + 2.
                        int index3 = wordOffset - 1 - (wordOffset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[index3];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int index2 = wordOffset + 3 + (-1 - wordOffset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyShift2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyShift2 | keyHigh) - (keyShift2 & 0xb46b5cf6 | keyHigh));
                        int index1 = bitops.BitOps.blend(0xf821c5cc & wordOffset, wordOffset, 1, 0xf821c5cd & wordOffset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyShift1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBytes[wordOffset] & 0xff;
                        int keyWord = (~keyByte0 & keyShift1 + keyUpper - (keyShift1 & keyUpper)) + keyByte0;
                        byte dataTop = (byte) output[index3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = output[index2] & 0xff;
                        int dataShift2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataShift2 | 0xaf2f3113)) - (dataShift2 & 0xaf2f3113 | dataHigh));
                        int dataByte1 = output[index1] & 0xff;
                        int dataShift1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = BitCombiner.combine(dataShift1, dataUpper, 1, -1 - dataShift1 | -1 - dataUpper);
                        int dataWord = dataPartial - 1 - (~(output[wordOffset] & 0xff) | dataPartial);
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // (a ^ c) + 2*(a & c) equals a + c, so offsetKey is keyWord plus
                        // 0xe715d017 with int wraparound. The NaN test again gives a zero shift.
                        int offsetKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                        // XOR of offsetKey and dataWord, stored lowest byte first.
                        int result = offsetKey + dataWord - (offsetKey & dataWord) * 2;
                        output[wordOffset] = (byte) result;
                        output[index1] = (byte) (result >>> 8);
                        output[index2] = (byte) (result >>> 16);
                        output[index3] = (byte) (result >>> 24);
                        // (w ^ 4) + 2*(w & 4) equals w + 4.
                        wordOffset = (wordOffset ^ 4) + (wordOffset & 4) * 2;
                        int length = output.length;
                        int tailLength = Aligner.alignUp(output.length);
                        long current = wordOffset;
                        long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                        // Repeats while wordOffset < length - Aligner.alignUp(length); otherwise
                        // it goes to 1621215041, the state setup picks when there are no whole
                        // words.
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                // A zero tail goes to 986083301, the same state the tail step sets after its last
                // byte.
                case -97532338:
                    {
                        remaining = output.length % 4;
                        long current = remaining;
                        long limit = 1;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                // Key-update step: stores the sum of two key bytes, since (o ^ k) + 2*(o & k)
                // equals o + k; 0x10 and 0x05 give 0x15. The indices come from IntMath.combine and
                // AppUtils.fold. This changes the caller's key array.
                case 298177592:
                    {
                        int length = output.length;
                        int negPosition = 0 - position;
                        int keyIndex = IntMath.combine(length & 2 | bitwise.BitOps.merge(negPosition, length), negPosition * 3);
                        byte keyByte = keyBytes[keyIndex];
                        int sameLength = output.length;
                        int restored = 0 - negPosition;
                        int mask = restored | sameLength;
                        byte otherByte = keyBytes[AppUtils.fold(restored, 2, mask, sameLength ^ restored ^ mask)];
                        keyBytes[keyIndex] = (byte) ((byte) (otherByte ^ keyByte) + (byte) ((byte) 2 * (byte) (otherByte & keyByte)));
                        state = 1565752577;
                        continue;
                    }
                // The only return from the loop.
                case 373627814:
                    return;
                // Tail step: output[length - position] is XORed with the key byte at the same
                // index; (k - d) + 2*(~k & d) equals k ^ d.
                case 975213712:
                    {
                        int writeLength = output.length;
                        int negPosition = 0 - position;
                        int readLength = output.length;
                        int inverted = ~negPosition;
                        byte dataByte = output[(readLength | negPosition) - (0xd8e528c6 & inverted & readLength) + ((negPosition | 0xd8e528c6) & readLength)];
                        int indexLength = output.length;
                        // L ^ ~n equals -(L ^ n) - 1, so this index is 2*(L | n) - (L ^ n) = L +
                        // n, i.e. length - position.
                        byte keyByte = keyBytes[(indexLength ^ inverted) + (indexLength | negPosition) * 2 + 1];
                        output[(writeLength | negPosition) * 2 - (writeLength ^ negPosition)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~p + 2p equals p - 1, so 3 becomes 2. Position below 2 ends the tail
                        // with 986083301; otherwise the step breaks.
                        remaining = ~position + position * 2;
                        long current = position;
                        long limit = 2;
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                // Setup step: (a & ~b) - (~a & b) equals a - b. When length - length % 4 is
                // positive, it goes to 1910359311, the state the word step repeats with.
                case 1548321255:
                    {
                        int dataLength = data.length;
                        int tail = 0 - (0 - data.length % 4);
                        if ((dataLength & ~tail) - (~dataLength & tail) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        keyBytes = key;
                        output = source;
                        wordOffset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }
}
