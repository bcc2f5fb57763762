/*
 * Runs an integrity check on each login event. It builds a timed integrity task for the activity
 * and registers it under a decoded name. It shows a decoded notice when the task is not ready, and
 * when the task asks to block it dispatches a flag count with a decoded reason through the
 * broadcaster. Text comes from byte arrays that are decoded in place and interned as UTF-8
 * strings. The static decode routine is a state loop: it XORs d with salted little-endian 32-bit
 * words built from data, then handles the trailing bytes one at a time, and this tail step can
 * also change data.
 */
package app.security;

import align.Aligner;
import bits.BitOps;
import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;
import indexing.IndexArith;
import logic.BitLogic;
import numeric.IntMath;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LoginPresenter2 extends BaseMeasurementTask {

    public final AppEnvironmentProvider handler;

    static {
        // Runs once when the class loads. Each byte array is decoded in place by decode, then
        // turned into a UTF-8 string and interned.
        byte[] first = {};
        decode(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decode(second, new byte[]{});
        new String(second, charset).intern();
    }

    public LoginPresenter2(ScreenContext context, g1_2 signatureInfo, LoginBroadcaster broadcaster, AppEnvironmentProvider handler) {
        // Context, signature info and broadcaster go to the base task; only handler is kept on
        // this class, assigned once.
        super(context, signatureInfo, broadcaster);
        this.handler = handler;
    }

    /**
     * Flattened state machine that rewrites {@code d} in place using {@code data} as key,
     * first in four-byte words and then byte by byte for the trailing bytes.
     */
    public static void decode(byte[] d, byte[] data) {
        // source is held apart from d until the setup state copies it to cipherText, so every
        // later write lands in the caller's array.
        byte[] source = d;
        byte[] key = null;
        int tail = 0;
        int counter = 0;
        int tailIndex = 0;
        // Each pass derives a case selector from state, so the order of steps comes from the state
        // constants each case assigns, not from the order of cases in the switch.
        int state = 1180709023;
        byte[] cipherText = null;
        while (true) {
            int masked = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ArithMixer.combine(shifted, masked, 1, -1 - shifted | -1 - masked);
            int scrambled = (folded ^ 0xf3f8baed) + (folded & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            // Preset before the switch. A case that breaks has it overridden after the switch; the
            // default case keeps it.
            state = 1621215041;
            switch (scrambled - 814310662 - (scrambled & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = cipherText.length;
                        // 0 - (0 - tail) is just tail, and (length & ~tail) * 2 - (length ^ tail)
                        // equals length - tail for any ints.
                        int index = 0 - (0 - tail);
                        double asDouble = (byte) key[(length & ~index) * 2 - (length ^ index)];
                        int positive;
                        // Every ordered comparison with NaN is false, so the ternary yields 1,
                        // positive is always 1 and the branch always takes nextState, 1565752577.
                        if ((asDouble < Double.NaN ? -1 : asDouble == Double.NaN ? 0 : 1) <= -1) {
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
                        // tailIndex records how many trailing bytes remain for the byte-wise
                        // states.
                        tailIndex = tail;
                        continue;
                    }
                case -870579640:
                    {
                        // For counter a multiple of four, counter | 0xfffffffc is -4, giving
                        // index3 = counter + 3.
                        int index3 = counter - 1 - (counter | 0xfffffffc);
                        byte keyHigh = (byte) key[index3];
                        int keyByte3 = (keyHigh & 0x1000000) * (keyHigh | 0x1000000) + (keyHigh & 0xfeffffff) * (~keyHigh & 0x1000000);
                        // With counter a multiple of four, ~counter ends in binary 11, so ~counter
                        // | 0xfffffffd is -1 and index2 = counter + 2.
                        int index2 = counter + 3 + (-1 - counter | 0xfffffffd);
                        int keyByte2Raw = key[index2] & 0xff;
                        // keyByte2Raw is at most 255, so the mask is always 0x10000 and the
                        // product is the byte shifted left 16; keyByte1 is shifted left 8 the same
                        // way.
                        int keyByte2 = keyByte2Raw * (~keyByte2Raw & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyByte2 | keyByte3) - (keyByte2 & 0xb46b5cf6 | keyByte3));
                        int index1 = BitOps.mix(0xf821c5cc & counter, counter, 1, 0xf821c5cd & counter);
                        int keyByte1Raw = key[index1] & 0xff;
                        int keyByte1 = keyByte1Raw * (~keyByte1Raw & 0x100);
                        int keyByte0 = key[counter] & 0xff;
                        // keyByte0 is the low byte, so the key word has key[counter] lowest,
                        // matching the write-back order below.
                        int keyWord = (~keyByte0 & keyByte1 + keyUpper - (keyByte1 & keyUpper)) + keyByte0;
                        byte dataHigh = (byte) cipherText[index3];
                        int dataByte3 = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (0xfeffffff & dataHigh) * (~dataHigh & 0x1000000);
                        int dataByte2Raw = cipherText[index2] & 0xff;
                        int dataByte2 = dataByte2Raw * (~dataByte2Raw & 0x10000);
                        int dataUpper = ~((dataByte3 | (~dataByte2 | 0xaf2f3113)) - (dataByte2 & 0xaf2f3113 | dataByte3));
                        int dataByte1Raw = cipherText[index1] & 0xff;
                        int dataByte1 = dataByte1Raw * (~dataByte1Raw & 0x100);
                        int dataPartial = ArithMixer.combine(dataByte1, dataUpper, 1, -1 - dataByte1 | -1 - dataUpper);
                        int dataWord = dataPartial - 1 - (~(cipherText[counter] & 0xff) | dataPartial);
                        double asDouble = keyWord;
                        // The NaN comparison gives 1, and 1 >>> 31 is 0, so the shift is 0 and
                        // shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((asDouble < Double.NaN ? -1 : asDouble == Double.NaN ? 0 : 1) >>> 31);
                        // (a ^ b) + (a & b) * 2 is a + b, so the constant is added to the key word
                        // with 32-bit wraparound.
                        int saltedKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                        // a + b - (a & b) * 2 is a ^ b, so the output word is the salted key XOR
                        // the data word.
                        int word = saltedKey + dataWord - (saltedKey & dataWord) * 2;
                        // Written back low byte first into the same four positions it was read
                        // from.
                        cipherText[counter] = (byte) word;
                        cipherText[index1] = (byte) (word >>> 8);
                        cipherText[index2] = (byte) (word >>> 16);
                        cipherText[index3] = (byte) (word >>> 24);
                        // By the same sum identity, counter advances by 4.
                        counter = (counter ^ 4) + (counter & 4) * 2;
                        int length = cipherText.length;
                        int tailLength = Aligner.tail(cipherText.length);
                        long position = counter;
                        // (a & ~b) * 2 - (a ^ b) equals a - b, so limit is length - tailLength.
                        // Example: length 10 with a tail of 2 gives limit 8, so words start at 0
                        // and 4.
                        long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // When tail is 0 this picks the same state used after the last trailing
                        // byte. Otherwise the break sends control through the assignment after the
                        // switch.
                        tail = cipherText.length % 4;
                        long tailLong = tail;
                        long one = 1;
                        int isZero = (tailLong < one ? -1 : tailLong == one ? 0 : 1) >>> 31 & 1;
                        if (isZero != 0) {
                            state = 986083301;
                        }
                        if (isZero != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = cipherText.length;
                        int negIndex = 0 - tailIndex;
                        int keyIndex = IntMath.combine(length & 2 | BitLogic.merge(negIndex, length), negIndex * 3);
                        byte current = key[keyIndex];
                        int length1 = cipherText.length;
                        int restored = 0 - negIndex;
                        int combined = restored | length1;
                        byte other = key[IndexArith.resolve(restored, 2, combined, length1 ^ restored ^ combined)];
                        // (a ^ b) + 2 * (a & b) is a + b, so key[keyIndex] becomes the byte sum of
                        // two key bytes, written into the caller's data array.
                        key[keyIndex] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    // The only exit from the loop.
                    return;
                case 975213712:
                    {
                        int length = cipherText.length;
                        int negIndex = 0 - tailIndex;
                        int length1 = cipherText.length;
                        int inverted = ~negIndex;
                        // Both this index and the key index reduce to length + negIndex, that is
                        // length - tailIndex; length 10 and tailIndex 2 address byte 8.
                        byte dataByte = cipherText[(length1 | negIndex) - (0xd8e528c6 & inverted & length1) + ((negIndex | 0xd8e528c6) & length1)];
                        int length2 = cipherText.length;
                        byte keyByte = key[(length2 ^ inverted) + (length2 | negIndex) * 2 + 1];
                        // a - b + 2 * (~a & b) equals a ^ b, so the trailing data byte is XORed
                        // with the key byte at the same position.
                        cipherText[(length | negIndex) * 2 - (length ^ negIndex)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~t + 2 * t is t - 1, counting down the trailing bytes. Once tailIndex is
                        // below 2 this was the last one, and the loop takes the same state as when
                        // there is no tail.
                        tail = ~tailIndex + tailIndex * 2;
                        long indexLong = tailIndex;
                        long two = 2;
                        int below = (indexLong < two ? -1 : indexLong == two ? 0 : 1) >>> 31 & 1;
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
                        int length = d.length;
                        int remainder = 0 - (0 - d.length % 4);
                        // remainder is length % 4 and the test is length - remainder <= 0, so
                        // inputs shorter than four bytes skip the word states.
                        if ((length & ~remainder) - (~length & remainder) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // From here key aliases data and cipherText aliases d, so results exist
                        // only in those arrays.
                        key = data;
                        cipherText = source;
                        counter = 0;
                        continue;
                    }
                default:
                    // Selectors with no case keep the preset state and loop again.
                    continue;
            }
            // Reached only by cases that break, replacing the preset state.
            state = -1138188205;
        }
    }

    @Override
    public final void onLoginEvent(LoginActivity activity) {
        // The task is built from 7, this presenter and the activity, then wrapped by TaskTimer.
        // The result is both watched and queried below.
        TaskQueue task = TaskTimer.timeTask(new IntegrityCheckTask(7, this, activity));
        LoginBroadcaster broadcaster = this.settings;
        // The broadcaster's callback supplies flag counts; the result of this first call is
        // discarded.
        ByteDecryptor handler = broadcaster.callback;
        handler.flagCountB();
        byte[] taskName = {};
        BaseMeasurementTask.unscramble(taskName, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // Registered before either status check, so the task is watched even when neither branch
        // runs.
        watchTask(new String(taskName, charset).intern(), task);

        // The two checks are independent, so one event can show the notice, dispatch, do both or
        // do neither.
        if (task.isNotReady()) {
            byte[] notice = {};
            BaseMeasurementTask.unscramble(notice, new byte[]{});
            String message = new String(notice, charset).intern();
            handler.flagCountB();
            showNotice(message);
        }

        if (task.shouldBlock()) {
            // Only this flag count is passed on, together with a decoded reason, through the
            // broadcaster.
            Integer flagCount = handler.flagCountB();
            byte[] reason = {};
            BaseMeasurementTask.unscramble(reason, new byte[]{});
            broadcaster.dispatch(flagCount, new String(reason, charset).intern());
        }
    }

    @Override
    public final void onCancel() {
        // Calls flagCountB on the inherited settings callback and ignores the returned count.
        settings.callback.flagCountB();
    }
}
