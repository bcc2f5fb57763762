/*
 * Wires up the login screen's objects and transforms byte arrays in place with a key. The
 * two-argument constructor creates the static ResourceHolder on first use, builds a provider from
 * its repository and hands both, with values from the activity's scope, to a new LoginCoordinator.
 * decrypt XORs each four-byte group of the data with a key word plus a constant, and each leftover
 * byte with the key byte at the same index, all inside a loop that picks its next step from a
 * state register. obtainSession runs a copy of that loop on local arrays, then returns the shared
 * LoginSession, creating it under a lock when none exists. initialize, guarded by the static
 * initialized flag, decodes a name and 32 entries for each of three SecurePrefsStore objects and
 * builds them in order.
 */
package app.security;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import align.Aligner;
import arith.IntMath;
import bitwise.BitOps;
import config.LoginConfig;
import mixing.IndexMixer;
import numeric.NumericOps;
import app.fonts.Repository;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Sets up the login flow: the shared resource holder, the login session
 * and the secure preference stores.
 */
public final class LoginBootstrap {

    /**
     * Volatile, so a reference written by one thread becomes visible to other threads without
     * taking a lock.
     */
    public static volatile LoginBootstrap sharedInstance;

    /**
     * Static, so one flag covers every LoginBootstrap instance; only initialize sets it.
     */
    public static boolean initialized = false;

    /**
     * Built eagerly through the no-argument constructor, so it carries none of the wiring the
     * two-argument constructor performs.
     */
    public static final LoginBootstrap INSTANCE = new LoginBootstrap();

    /**
     * Builds the login objects for one activity; config reaches ResourceHolder only when the
     * holder is created here for the first time, and later calls reuse the existing holder
     * whatever config they pass.
     */
    public LoginBootstrap(LoginActivity activity, LoginConfig config) {
        // The field k of this wrapper is read twice below and cast to ActivityScope each time, so
        // it must hold an ActivityScope or the cast throws ClassCastException.
        g1_2 wrapper = new g1_2(activity, 2);
        ActivityScope scope = (ActivityScope) wrapper.k;
        g1_2 scopeWrapper = new g1_2(scope);
        // Double-checked creation: the unlocked test skips the lock once the holder exists, and
        // the second test under the class lock stops two threads that both saw null from each
        // creating one.
        if (ResourceHolder.instance == null) {
            synchronized (ResourceHolder.class) {
                if (ResourceHolder.instance == null) {
                    ResourceHolder.instance = new ResourceHolder(config);
                }
            }
        }
        // Read after the block, so it is either the holder made just now or one made earlier by
        // another caller.
        ResourceHolder holder = ResourceHolder.instance;
        // The holder's repository is cast to Repository here, so a different runtime type fails
        // with ClassCastException before any provider exists.
        ProviderWrapper provider = ProviderWrapper.create(wrapper, config, activity, (Repository) holder.repository);
        // Passes the settings value from the same ActivityScope; this constructor does not store
        // the new coordinator.
        new LoginCoordinator(activity, scopeWrapper, ((ActivityScope) wrapper.k).settings.value, provider, holder, config);
    }

    /**
     * Leaves the object without any login wiring; INSTANCE is built through it.
     */
    public LoginBootstrap() {}

    // Decodes data in place with the given key, four bytes at a time,
    // driven by a flattened state machine.
    public static void decrypt(byte[] data, byte[] key) {
        // source aliases data, so every write through output below changes the caller's array, not
        // a copy.
        byte[] source = data;
        // keyBytes, output and offset hold null or zero until the setup case assigns them, so any
        // case that read them before setup would throw NullPointerException.
        byte[] keyBytes = null;
        int tail = 0;
        int offset = 0;
        int remaining = 0;
        // Starting value of the state register; each pass derives a case label from it, and each
        // case chooses the value for the next pass.
        int state = 1180709023;
        byte[] output = null;
        while (true) {
            // Equals state << 24 in 32-bit arithmetic, because only one of the two products is
            // non-zero depending on bit 24; for example 0x12345678 gives 0x78000000.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ArithUtils.combine(shifted, highBit, 1, -1 - shifted | -1 - highBit);
            // Uses a + b = (a ^ b) + 2(a & b), so scrambled is mixed + 0xf3f8baed with int
            // wraparound; for 5 and 3 that is 6 + 2 = 8.
            int scrambled = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            // Defaults for this pass: a case that continues without assigning state, such as
            // default, resumes with 1621215041.
            int nextState = 1565752577;
            state = 1621215041;
            // Subtracting 814310662 equals adding 0xcf769afa modulo 2^32, and a + b - 2(a & b) = a
            // ^ b, so the label is scrambled ^ 0xcf769afa.
            switch (scrambled - 814310662 - (scrambled & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = output.length;
                        // shift is just tail, and (length & ~shift) * 2 - (length ^ shift) equals
                        // length - shift; length 10 and tail 2 give 16 - 8 = 8.
                        int shift = 0 - (0 - tail);
                        double value = (byte) keyBytes[(length & ~shift) * 2 - (length ^ shift)];
                        int keep;
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            keep = 0;
                        } else {
                            keep = 1;
                        }
                        if (keep == 0) {
                            nextState = 1621215041;
                        }
                        if (keep != 0) {
                            state = nextState;
                        } else {
                            state = -1164716566;
                        }
                        // Carries tail into remaining, which the per-byte step uses to choose
                        // index length - remaining.
                        remaining = tail;
                        continue;
                    }
                case -870579640:
                    {
                        // For an offset that is a multiple of four this is offset + 3: offset 0
                        // gives 0 - 1 - (-4) = 3 and offset 4 gives 3 + 4 = 7, the highest byte of
                        // the group.
                        int top = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[top];
                        // keyTop << 24 by the same pattern as the state shift; the sign-extended
                        // upper bits of the byte shift out of the int.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        // offset + 2 for aligned offsets: offset 0 gives 3 + (-1) = 2, and offset
                        // 4 gives 7 + (0xfffffffb | 0xfffffffd) = 7 - 1 = 6.
                        int third = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyThird = keyBytes[third] & 0xff;
                        // keyThird is at most 255, so ~keyThird always has bit 16 set and this is
                        // keyThird << 16; the second byte uses the same trick with 0x100.
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyThirdShifted | keyHigh) - (keyThirdShifted & 0xb46b5cf6 | keyHigh));
                        // Index of the group's second byte, which the write-back below stores as
                        // bits 8 to 15 of the word.
                        int second = BitOps.combine(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keySecond = keyBytes[second] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyLow = keyBytes[offset] & 0xff;
                        // (~x & y) + x = x | y because the two operands share no bits, and s + u -
                        // (s & u) = s | u, so the low key byte is ORed with the shifted second
                        // byte and the upper part.
                        int keyWord = (~keyLow & keySecondShifted + keyUpper - (keySecondShifted & keyUpper)) + keyLow;
                        // The data word is assembled from output with the same indices and shifts
                        // as the key word, and all four reads happen before any byte of the group
                        // is written.
                        byte dataTop = (byte) output[top];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataThird = output[third] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataThirdShifted | 0xaf2f3113)) - (dataThirdShifted & 0xaf2f3113 | dataHigh));
                        int dataSecond = output[second] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = ArithUtils.combine(dataSecondShifted, dataUpper, 1, -1 - dataSecondShifted | -1 - dataUpper);
                        // a - 1 - (~b | a) reduces to a | b here, adding the low data byte to the
                        // partial word.
                        int dataWord = dataPartial - 1 - (~(output[offset] & 0xff) | dataPartial);
                        double keyValue = keyWord;
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // By the identity used for scrambled, masked = keyShifted + 0xe715d017
                        // with wraparound.
                        int masked = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
                        // a + b - 2(a & b) = a ^ b, so word = masked ^ dataWord; for 6 and 3 that
                        // is 9 - 4 = 5.
                        int word = masked + dataWord - (masked & dataWord) * 2;
                        // Bytes go back lowest first: offset gets bits 0 to 7, second 8 to 15,
                        // third 16 to 23 and top 24 to 31.
                        output[offset] = (byte) word;
                        output[second] = (byte) (word >>> 8);
                        output[third] = (byte) (word >>> 16);
                        output[top] = (byte) (word >>> 24);
                        // Advances by four: an aligned offset either has bit 2 clear, so offset ^
                        // 4 adds 4, or set, so it loses 4 and gains 8; offset 4 becomes 0 + 8 = 8.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = output.length;
                        int remainder = Aligner.remainder(output.length);
                        long position = offset;
                        // Equals length - remainder by a - b = 2(a & ~b) - (a ^ b); with 10 and 2
                        // that is 16 - 8 = 8.
                        long limit = (length & ~remainder) * 2 - (length ^ remainder);
                        // The sign bit of -1 is 1, so this tests offset < limit; true returns to
                        // 1910359311, the state setup chooses when a whole group exists.
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Bytes past the last multiple of four, 0 to 3; below is 1 only when that
                        // count is 0, which moves to 986083301.
                        tail = output.length % 4;
                        long position = tail;
                        long limit = 1;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        // A non-zero tail leaves the switch, and the statement after it sets
                        // -1138188205.
                        break;
                    }
                case 298177592:
                    {
                        // This step changes the key, not the data; keyBytes aliases the caller's
                        // key array, so the caller sees the change whenever this case runs.
                        int length = output.length;
                        int back = 0 - remaining;
                        // back is -remaining; which key byte changes depends on what
                        // IntMath.combine and NumericOps.mix return.
                        int target = IntMath.combine(length & 2 | NumericOps.mix(back, length), back * 3);
                        byte keyByte = keyBytes[target];
                        int outputLength = output.length;
                        int forward = 0 - back;
                        int spread = forward | outputLength;
                        byte otherByte = keyBytes[IndexMixer.mix(forward, 2, spread, outputLength ^ forward ^ spread)];
                        // (a ^ b) + 2(a & b) = a + b, so the target key byte becomes the sum of
                        // both bytes, wrapping at 256.
                        keyBytes[target] = (byte) ((byte) (otherByte ^ keyByte) + (byte) ((byte) 2 * (byte) (otherByte & keyByte)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    // Only exit of the loop; the result stays in data.
                    return;
                case 975213712:
                    {
                        // Handles one tail byte; the write index (length | back) * 2 - (length ^
                        // back) equals length + back, that is length - remaining, so length 10
                        // with remaining 2 writes index 8.
                        int length = output.length;
                        int back = 0 - remaining;
                        int readLength = output.length;
                        int inverted = ~back;
                        // (back | C) & length splits into (back & length) plus (~back & C &
                        // length), so subtracting the latter leaves back & length, and (length |
                        // back) + (length & back) = length - remaining too.
                        byte dataByte = output[(readLength | back) - (0xd8e528c6 & inverted & readLength) + ((back | 0xd8e528c6) & readLength)];
                        int keyLength = output.length;
                        byte keyByte = keyBytes[(keyLength ^ inverted) + (keyLength | back) * 2 + 1];
                        // (k - d) + 2(~k & d) = k ^ d, so the byte is XORed with the key byte at
                        // the same index; for 5 and 3, 2 + 4 = 6.
                        output[(length | back) * 2 - (length ^ back)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~r + 2r = r - 1, so remaining 3 gives -4 + 6 = 2; when remaining is
                        // under 2, state 986083301 follows, the same state chosen when no tail
                        // exists.
                        tail = ~remaining + remaining * 2;
                        long position = remaining;
                        long limit = 2;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        // Setup: tailSize is data.length % 4, and (length & ~t) - (~length & t) =
                        // length - t; 10 bytes give 8 - 0 = 8 > 0 and choose 1910359311, while 0
                        // to 3 bytes choose 1621215041.
                        int length = data.length;
                        int tailSize = 0 - (0 - data.length % 4);
                        if ((length & ~tailSize) - (~length & tailSize) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // Both arrays are used as given, without copies; key is read at each index
                        // where data is changed, so a key shorter than data throws
                        // ArrayIndexOutOfBoundsException.
                        keyBytes = key;
                        output = source;
                        offset = 0;
                        continue;
                    }
                default:
                    // Keeps the 1621215041 preset at the top of the pass.
                    continue;
            }
            // Reached only by break from the tail-count and tail-byte cases.
            state = -1138188205;
        }
    }

    /**
     * Runs the loop from decrypt on its own encoded and encodedKey arrays, then returns the shared
     * LoginSession, creating it on first use.
     */
    public LoginSession obtainSession(final LoginActivity activity) {
        // Local arrays that setup assigns to output and keyBytes; the transform changes them in
        // place.
        byte[] encoded = {};
        byte[] encodedKey = {};
        byte[] keyBytes = null;
        int tail = 0;
        int offset = 0;
        int remaining = 0;
        // Same start state as decrypt, but this loop sets state inside each case and presets no
        // default at the top of a pass.
        int state = 1180709023;
        byte[] output = null;
        while (true) {
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ArithUtils.combine(shifted, highBit, 1, -1 - shifted | -1 - highBit);
            int scrambled = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            // Label derived as in decrypt: state << 24 and state >>> 8 go through ArithUtils,
            // 0xf3f8baed is added, and the sum is XORed with 0xcf769afa.
            switch (scrambled - 814310662 - (scrambled & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = output.length;
                        int shift = 0 - (0 - tail);
                        double value = (byte) keyBytes[(length & ~shift) * 2 - (length ^ shift)];
                        int keep;
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            keep = 0;
                        } else {
                            keep = 1;
                        }
                        // As in decrypt, this chooses between 1565752577 and -1164716566, and
                        // remaining takes tail either way.
                        if (keep != 0) {
                            state = 1565752577;
                        } else {
                            state = 1621215041;
                        }
                        if (keep == 0) {
                            state = -1164716566;
                        }
                        remaining = tail;
                        continue;
                    }
                case -870579640:
                    {
                        // Indices, word assembly, the XOR with keyWord + 0xe715d017 and the
                        // four-byte advance match the group step in decrypt.
                        int top = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[top];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int third = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyThird = keyBytes[third] & 0xff;
                        int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyThirdShifted | 0xb46b5cf6)) - (keyThirdShifted & 0xb46b5cf6 | keyHigh));
                        int second = BitOps.combine(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keySecond = keyBytes[second] & 0xff;
                        int keySecondShifted = keySecond * (~keySecond & 0x100);
                        int keyLow = keyBytes[offset] & 0xff;
                        int keyWord = (~keyLow & keySecondShifted + keyUpper - (keySecondShifted & keyUpper)) + keyLow;
                        byte dataTop = (byte) output[top];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataThird = output[third] & 0xff;
                        int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                        int dataUpper = ~((dataHigh | (0xaf2f3113 | ~dataThirdShifted)) - (dataThirdShifted & 0xaf2f3113 | dataHigh));
                        int dataSecond = output[second] & 0xff;
                        int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                        int dataPartial = ArithUtils.combine(dataSecondShifted, dataUpper, 1, -1 - dataSecondShifted | -1 - dataUpper);
                        int dataWord = dataPartial - 1 - (~(output[offset] & 0xff) | dataPartial);
                        double keyValue = keyWord;
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int masked = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
                        int word = masked + dataWord - (masked & dataWord) * 2;
                        output[offset] = (byte) word;
                        output[second] = (byte) (word >>> 8);
                        output[third] = (byte) (word >>> 16);
                        output[top] = (byte) (word >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = output.length;
                        int remainder = Aligner.remainder(output.length);
                        long position = offset;
                        long limit = (length & ~remainder) * 2 - (length ^ remainder);
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Unlike decrypt, the non-zero branch first assigns 1621215041, but the
                        // break then overwrites it with -1138188205.
                        tail = output.length % 4;
                        long position = tail;
                        long limit = 1;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        } else {
                            state = 1621215041;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = output.length;
                        int back = 0 - remaining;
                        int target = IntMath.combine(length & 2 | NumericOps.mix(back, length), back * 3);
                        byte keyByte = keyBytes[target];
                        int outputLength = output.length;
                        int forward = 0 - back;
                        int spread = forward | outputLength;
                        byte otherByte = keyBytes[IndexMixer.mix(forward, 2, spread, outputLength ^ forward ^ spread)];
                        // Adds another key byte into encodedKey at target, wrapping at 256, as in
                        // decrypt.
                        keyBytes[target] = (byte) ((byte) (otherByte ^ keyByte) + (byte) ((byte) 2 * (byte) (otherByte & keyByte)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    {
                        // Exit: the transformed bytes are read as UTF-8 and interned before the
                        // session lookup.
                        Charset charset = StandardCharsets.UTF_8;
                        new String(encoded, charset).intern();
                        // Double-checked lazy creation: the unlocked read returns at once when a
                        // session exists, and the re-read under the lock keeps two threads from
                        // each building one.
                        LoginSession current = LoginSession.instance;
                        if (current == null) {
                            LoginSession created;
                            // The lock is this bootstrap object, so only callers going through the
                            // same instance, such as INSTANCE, wait for each other here.
                            synchronized (this) {
                                created = LoginSession.instance;
                                if (created == null) {
                                    created = new LoginSession(activity);
                                    LoginSession.instance = created;
                                }
                            }
                            // Returns the session found or stored under the lock; activity is used
                            // only when a new session is built.
                            return created;
                        }
                        return current;
                    }
                case 975213712:
                    {
                        // Tail-byte step identical to decrypt: XOR with the key byte at index
                        // length - remaining, then remaining - 1 goes to tail.
                        int length = output.length;
                        int back = 0 - remaining;
                        int readLength = output.length;
                        int inverted = ~back;
                        byte dataByte = output[(readLength | back) - (inverted & 0xd8e528c6 & readLength) + ((back | 0xd8e528c6) & readLength)];
                        int keyLength = output.length;
                        byte keyByte = keyBytes[(inverted ^ keyLength) + (keyLength | back) * 2 + 1];
                        output[(length | back) * 2 - (length ^ back)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        tail = ~remaining + remaining * 2;
                        long position = remaining;
                        long limit = 2;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        } else {
                            state = 1621215041;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    // Setup here skips decrypt's length check and always goes to 1910359311, the
                    // group state, with offset reset to 0.
                    output = encoded;
                    offset = 0;
                    keyBytes = encodedKey;
                    state = 1910359311;
                    continue;
                default:
                    // The default assigns 1621215041 itself because this loop presets nothing.
                    state = 1621215041;
                    continue;
            }
            // Reached only by break from the tail cases, as in decrypt.
            state = -1138188205;
        }
    }

    /**
     * Builds three SecurePrefsStore objects, each from a decoded name and a 32-entry array; calls
     * on one instance run one at a time, and the work is skipped once the static flag is set.
     */
    public synchronized void initialize(final LoginActivity activity) {
        // Decoded and interned before the flag check, so this runs on every call, including after
        // setup has finished.
        byte[] markerBytes = {};
        decrypt(markerBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(markerBytes, charset).intern();
        if (!initialized) {
            Object shared = SecurePrefsStore.sharedState;
            // Each name and entry is transformed in place by decrypt, read as UTF-8 and interned;
            // this same three-step pattern repeats for every string below.
            byte[] firstNameBytes = {};
            decrypt(firstNameBytes, new byte[]{});
            String firstName = new String(firstNameBytes, charset).intern();
            // All 32 slots are filled in index order before the store is built, so the constructor
            // receives no null entry from this method.
            String[] firstEntries = new String[32];
            byte[] firstEntry0 = {};
            decrypt(firstEntry0, new byte[]{});
            firstEntries[0] = new String(firstEntry0, charset).intern();
            byte[] firstEntry1 = {};
            decrypt(firstEntry1, new byte[]{});
            firstEntries[1] = new String(firstEntry1, charset).intern();
            byte[] firstEntry2 = {};
            decrypt(firstEntry2, new byte[]{});
            firstEntries[2] = new String(firstEntry2, charset).intern();
            byte[] firstEntry3 = {};
            decrypt(firstEntry3, new byte[]{});
            firstEntries[3] = new String(firstEntry3, charset).intern();
            byte[] firstEntry4 = {};
            decrypt(firstEntry4, new byte[]{});
            firstEntries[4] = new String(firstEntry4, charset).intern();
            byte[] firstEntry5 = {};
            decrypt(firstEntry5, new byte[]{});
            firstEntries[5] = new String(firstEntry5, charset).intern();
            byte[] firstEntry6 = {};
            decrypt(firstEntry6, new byte[]{});
            firstEntries[6] = new String(firstEntry6, charset).intern();
            byte[] firstEntry7 = {};
            decrypt(firstEntry7, new byte[]{});
            firstEntries[7] = new String(firstEntry7, charset).intern();
            byte[] firstEntry8 = {};
            decrypt(firstEntry8, new byte[]{});
            firstEntries[8] = new String(firstEntry8, charset).intern();
            byte[] firstEntry9 = {};
            decrypt(firstEntry9, new byte[]{});
            firstEntries[9] = new String(firstEntry9, charset).intern();
            byte[] firstEntry10 = {};
            decrypt(firstEntry10, new byte[]{});
            firstEntries[10] = new String(firstEntry10, charset).intern();
            byte[] firstEntry11 = {};
            decrypt(firstEntry11, new byte[]{});
            firstEntries[11] = new String(firstEntry11, charset).intern();
            byte[] firstEntry12 = {};
            decrypt(firstEntry12, new byte[]{});
            firstEntries[12] = new String(firstEntry12, charset).intern();
            byte[] firstEntry13 = {};
            decrypt(firstEntry13, new byte[]{});
            firstEntries[13] = new String(firstEntry13, charset).intern();
            byte[] firstEntry14 = {};
            decrypt(firstEntry14, new byte[]{});
            firstEntries[14] = new String(firstEntry14, charset).intern();
            byte[] firstEntry15 = {};
            decrypt(firstEntry15, new byte[]{});
            firstEntries[15] = new String(firstEntry15, charset).intern();
            byte[] firstEntry16 = {};
            decrypt(firstEntry16, new byte[]{});
            firstEntries[16] = new String(firstEntry16, charset).intern();
            byte[] firstEntry17 = {};
            decrypt(firstEntry17, new byte[]{});
            firstEntries[17] = new String(firstEntry17, charset).intern();
            byte[] firstEntry18 = {};
            decrypt(firstEntry18, new byte[]{});
            firstEntries[18] = new String(firstEntry18, charset).intern();
            byte[] firstEntry19 = {};
            decrypt(firstEntry19, new byte[]{});
            firstEntries[19] = new String(firstEntry19, charset).intern();
            byte[] firstEntry20 = {};
            decrypt(firstEntry20, new byte[]{});
            firstEntries[20] = new String(firstEntry20, charset).intern();
            byte[] firstEntry21 = {};
            decrypt(firstEntry21, new byte[]{});
            firstEntries[21] = new String(firstEntry21, charset).intern();
            byte[] firstEntry22 = {};
            decrypt(firstEntry22, new byte[]{});
            firstEntries[22] = new String(firstEntry22, charset).intern();
            byte[] firstEntry23 = {};
            decrypt(firstEntry23, new byte[]{});
            firstEntries[23] = new String(firstEntry23, charset).intern();
            byte[] firstEntry24 = {};
            decrypt(firstEntry24, new byte[]{});
            firstEntries[24] = new String(firstEntry24, charset).intern();
            byte[] firstEntry25 = {};
            decrypt(firstEntry25, new byte[]{});
            firstEntries[25] = new String(firstEntry25, charset).intern();
            byte[] firstEntry26 = {};
            decrypt(firstEntry26, new byte[]{});
            firstEntries[26] = new String(firstEntry26, charset).intern();
            byte[] firstEntry27 = {};
            decrypt(firstEntry27, new byte[]{});
            firstEntries[27] = new String(firstEntry27, charset).intern();
            byte[] firstEntry28 = {};
            decrypt(firstEntry28, new byte[]{});
            firstEntries[28] = new String(firstEntry28, charset).intern();
            byte[] firstEntry29 = {};
            decrypt(firstEntry29, new byte[]{});
            firstEntries[29] = new String(firstEntry29, charset).intern();
            byte[] firstEntry30 = {};
            decrypt(firstEntry30, new byte[]{});
            firstEntries[30] = new String(firstEntry30, charset).intern();
            byte[] firstEntry31 = {};
            decrypt(firstEntry31, new byte[]{});
            firstEntries[31] = new String(firstEntry31, charset).intern();
            // The first store is built once its name and all 32 entries exist; the new object is
            // not kept here.
            new SecurePrefsStore(activity, firstName, firstEntries);
            // The second store's name and entries are decoded only after the first constructor has
            // returned.
            byte[] secondNameBytes = {};
            decrypt(secondNameBytes, new byte[]{});
            String secondName = new String(secondNameBytes, charset).intern();
            String[] secondEntries = new String[32];
            byte[] secondEntry0 = {};
            decrypt(secondEntry0, new byte[]{});
            secondEntries[0] = new String(secondEntry0, charset).intern();
            byte[] secondEntry1 = {};
            decrypt(secondEntry1, new byte[]{});
            secondEntries[1] = new String(secondEntry1, charset).intern();
            byte[] secondEntry2 = {};
            decrypt(secondEntry2, new byte[]{});
            secondEntries[2] = new String(secondEntry2, charset).intern();
            byte[] secondEntry3 = {};
            decrypt(secondEntry3, new byte[]{});
            secondEntries[3] = new String(secondEntry3, charset).intern();
            byte[] secondEntry4 = {};
            decrypt(secondEntry4, new byte[]{});
            secondEntries[4] = new String(secondEntry4, charset).intern();
            byte[] secondEntry5 = {};
            decrypt(secondEntry5, new byte[]{});
            secondEntries[5] = new String(secondEntry5, charset).intern();
            byte[] secondEntry6 = {};
            decrypt(secondEntry6, new byte[]{});
            secondEntries[6] = new String(secondEntry6, charset).intern();
            byte[] secondEntry7 = {};
            decrypt(secondEntry7, new byte[]{});
            secondEntries[7] = new String(secondEntry7, charset).intern();
            byte[] secondEntry8 = {};
            decrypt(secondEntry8, new byte[]{});
            secondEntries[8] = new String(secondEntry8, charset).intern();
            byte[] secondEntry9 = {};
            decrypt(secondEntry9, new byte[]{});
            secondEntries[9] = new String(secondEntry9, charset).intern();
            byte[] secondEntry10 = {};
            decrypt(secondEntry10, new byte[]{});
            secondEntries[10] = new String(secondEntry10, charset).intern();
            byte[] secondEntry11 = {};
            decrypt(secondEntry11, new byte[]{});
            secondEntries[11] = new String(secondEntry11, charset).intern();
            byte[] secondEntry12 = {};
            decrypt(secondEntry12, new byte[]{});
            secondEntries[12] = new String(secondEntry12, charset).intern();
            byte[] secondEntry13 = {};
            decrypt(secondEntry13, new byte[]{});
            secondEntries[13] = new String(secondEntry13, charset).intern();
            byte[] secondEntry14 = {};
            decrypt(secondEntry14, new byte[]{});
            secondEntries[14] = new String(secondEntry14, charset).intern();
            byte[] secondEntry15 = {};
            decrypt(secondEntry15, new byte[]{});
            secondEntries[15] = new String(secondEntry15, charset).intern();
            byte[] secondEntry16 = {};
            decrypt(secondEntry16, new byte[]{});
            secondEntries[16] = new String(secondEntry16, charset).intern();
            byte[] secondEntry17 = {};
            decrypt(secondEntry17, new byte[]{});
            secondEntries[17] = new String(secondEntry17, charset).intern();
            byte[] secondEntry18 = {};
            decrypt(secondEntry18, new byte[]{});
            secondEntries[18] = new String(secondEntry18, charset).intern();
            byte[] secondEntry19 = {};
            decrypt(secondEntry19, new byte[]{});
            secondEntries[19] = new String(secondEntry19, charset).intern();
            byte[] secondEntry20 = {};
            decrypt(secondEntry20, new byte[]{});
            secondEntries[20] = new String(secondEntry20, charset).intern();
            byte[] secondEntry21 = {};
            decrypt(secondEntry21, new byte[]{});
            secondEntries[21] = new String(secondEntry21, charset).intern();
            byte[] secondEntry22 = {};
            decrypt(secondEntry22, new byte[]{});
            secondEntries[22] = new String(secondEntry22, charset).intern();
            byte[] secondEntry23 = {};
            decrypt(secondEntry23, new byte[]{});
            secondEntries[23] = new String(secondEntry23, charset).intern();
            byte[] secondEntry24 = {};
            decrypt(secondEntry24, new byte[]{});
            secondEntries[24] = new String(secondEntry24, charset).intern();
            byte[] secondEntry25 = {};
            decrypt(secondEntry25, new byte[]{});
            secondEntries[25] = new String(secondEntry25, charset).intern();
            byte[] secondEntry26 = {};
            decrypt(secondEntry26, new byte[]{});
            secondEntries[26] = new String(secondEntry26, charset).intern();
            byte[] secondEntry27 = {};
            decrypt(secondEntry27, new byte[]{});
            secondEntries[27] = new String(secondEntry27, charset).intern();
            byte[] secondEntry28 = {};
            decrypt(secondEntry28, new byte[]{});
            secondEntries[28] = new String(secondEntry28, charset).intern();
            byte[] secondEntry29 = {};
            decrypt(secondEntry29, new byte[]{});
            secondEntries[29] = new String(secondEntry29, charset).intern();
            byte[] secondEntry30 = {};
            decrypt(secondEntry30, new byte[]{});
            secondEntries[30] = new String(secondEntry30, charset).intern();
            byte[] secondEntry31 = {};
            decrypt(secondEntry31, new byte[]{});
            secondEntries[31] = new String(secondEntry31, charset).intern();
            // A throw from this constructor skips the third store and leaves the flag unset.
            new SecurePrefsStore(activity, secondName, secondEntries);
            // The third store follows the same pattern with its own name and entries.
            byte[] thirdNameBytes = {};
            decrypt(thirdNameBytes, new byte[]{});
            String thirdName = new String(thirdNameBytes, charset).intern();
            String[] thirdEntries = new String[32];
            byte[] thirdEntry0 = {};
            decrypt(thirdEntry0, new byte[]{});
            thirdEntries[0] = new String(thirdEntry0, charset).intern();
            byte[] thirdEntry1 = {};
            decrypt(thirdEntry1, new byte[]{});
            thirdEntries[1] = new String(thirdEntry1, charset).intern();
            byte[] thirdEntry2 = {};
            decrypt(thirdEntry2, new byte[]{});
            thirdEntries[2] = new String(thirdEntry2, charset).intern();
            byte[] thirdEntry3 = {};
            decrypt(thirdEntry3, new byte[]{});
            thirdEntries[3] = new String(thirdEntry3, charset).intern();
            byte[] thirdEntry4 = {};
            decrypt(thirdEntry4, new byte[]{});
            thirdEntries[4] = new String(thirdEntry4, charset).intern();
            byte[] thirdEntry5 = {};
            decrypt(thirdEntry5, new byte[]{});
            thirdEntries[5] = new String(thirdEntry5, charset).intern();
            byte[] thirdEntry6 = {};
            decrypt(thirdEntry6, new byte[]{});
            thirdEntries[6] = new String(thirdEntry6, charset).intern();
            byte[] thirdEntry7 = {};
            decrypt(thirdEntry7, new byte[]{});
            thirdEntries[7] = new String(thirdEntry7, charset).intern();
            byte[] thirdEntry8 = {};
            decrypt(thirdEntry8, new byte[]{});
            thirdEntries[8] = new String(thirdEntry8, charset).intern();
            byte[] thirdEntry9 = {};
            decrypt(thirdEntry9, new byte[]{});
            thirdEntries[9] = new String(thirdEntry9, charset).intern();
            byte[] thirdEntry10 = {};
            decrypt(thirdEntry10, new byte[]{});
            thirdEntries[10] = new String(thirdEntry10, charset).intern();
            byte[] thirdEntry11 = {};
            decrypt(thirdEntry11, new byte[]{});
            thirdEntries[11] = new String(thirdEntry11, charset).intern();
            byte[] thirdEntry12 = {};
            decrypt(thirdEntry12, new byte[]{});
            thirdEntries[12] = new String(thirdEntry12, charset).intern();
            byte[] thirdEntry13 = {};
            decrypt(thirdEntry13, new byte[]{});
            thirdEntries[13] = new String(thirdEntry13, charset).intern();
            byte[] thirdEntry14 = {};
            decrypt(thirdEntry14, new byte[]{});
            thirdEntries[14] = new String(thirdEntry14, charset).intern();
            byte[] thirdEntry15 = {};
            decrypt(thirdEntry15, new byte[]{});
            thirdEntries[15] = new String(thirdEntry15, charset).intern();
            byte[] thirdEntry16 = {};
            decrypt(thirdEntry16, new byte[]{});
            thirdEntries[16] = new String(thirdEntry16, charset).intern();
            byte[] thirdEntry17 = {};
            decrypt(thirdEntry17, new byte[]{});
            thirdEntries[17] = new String(thirdEntry17, charset).intern();
            byte[] thirdEntry18 = {};
            decrypt(thirdEntry18, new byte[]{});
            thirdEntries[18] = new String(thirdEntry18, charset).intern();
            byte[] thirdEntry19 = {};
            decrypt(thirdEntry19, new byte[]{});
            thirdEntries[19] = new String(thirdEntry19, charset).intern();
            byte[] thirdEntry20 = {};
            decrypt(thirdEntry20, new byte[]{});
            thirdEntries[20] = new String(thirdEntry20, charset).intern();
            byte[] thirdEntry21 = {};
            decrypt(thirdEntry21, new byte[]{});
            thirdEntries[21] = new String(thirdEntry21, charset).intern();
            byte[] thirdEntry22 = {};
            decrypt(thirdEntry22, new byte[]{});
            thirdEntries[22] = new String(thirdEntry22, charset).intern();
            byte[] thirdEntry23 = {};
            decrypt(thirdEntry23, new byte[]{});
            thirdEntries[23] = new String(thirdEntry23, charset).intern();
            byte[] thirdEntry24 = {};
            decrypt(thirdEntry24, new byte[]{});
            thirdEntries[24] = new String(thirdEntry24, charset).intern();
            byte[] thirdEntry25 = {};
            decrypt(thirdEntry25, new byte[]{});
            thirdEntries[25] = new String(thirdEntry25, charset).intern();
            byte[] thirdEntry26 = {};
            decrypt(thirdEntry26, new byte[]{});
            thirdEntries[26] = new String(thirdEntry26, charset).intern();
            byte[] thirdEntry27 = {};
            decrypt(thirdEntry27, new byte[]{});
            thirdEntries[27] = new String(thirdEntry27, charset).intern();
            byte[] thirdEntry28 = {};
            decrypt(thirdEntry28, new byte[]{});
            thirdEntries[28] = new String(thirdEntry28, charset).intern();
            byte[] thirdEntry29 = {};
            decrypt(thirdEntry29, new byte[]{});
            thirdEntries[29] = new String(thirdEntry29, charset).intern();
            byte[] thirdEntry30 = {};
            decrypt(thirdEntry30, new byte[]{});
            thirdEntries[30] = new String(thirdEntry30, charset).intern();
            byte[] thirdEntry31 = {};
            decrypt(thirdEntry31, new byte[]{});
            thirdEntries[31] = new String(thirdEntry31, charset).intern();
            // Last of the three constructions, again with activity as the first argument.
            new SecurePrefsStore(activity, thirdName, thirdEntries);
            // Set only after all three constructors return, so a throw in any of them leaves the
            // flag false and a later call rebuilds all three from the start.
            initialized = true;
        }
    }

}
