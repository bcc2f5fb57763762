/*
 * Batch-queue handler for the login screen. It runs a task for the activity, registers the result
 * under a decoded name, and then shows or reports decoded messages depending on that result.
 * String constants are stored as byte arrays. transformBytesInPlace rewrites each array in place
 * with a key before it is read as UTF-8 and interned. transformBytesInPlace and mixBytes each loop
 * over one int state that is folded into a switch selector on every pass. The cases bind the
 * buffers, process bytes and finally return.
 */
package app.security;

import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import arith.IndexMath;
import numeric.Bits;
import ops.MaskMath;
import platform.BitHelper;
import util.LengthMath;

public final class LoginPresenter3 extends AbstractBatchQueue {
    /**
     * Receives the result code and message from handle once a task reports completion.
     */
    public final LoginBroadcaster loginState;

    static {
        byte[] encoded = {};
        transformBytesInPlace(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset).intern();
    }

    public LoginPresenter3(FlowHost host, LoginBroadcaster loginState) {
        super(host);
        this.loginState = loginState;
    }

    // Mixes the key into the data in place; the control flow is deliberately flattened.
    public static void mixBytes(byte[] data, byte[] key) {
        byte[] keyBuffer = null;
        int index = 0;
        int next = 0;
        // Starting state. Each pass derives the switch selector from state, and the matching case
        // picks the state for the next pass.
        int state = -1850458006;
        byte[] dataBuffer = null;
        while (true) {
            int high = state >>> 8;
            int flag = 1;
            int folded = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int mixed = -1700147435 - (folded & 2 | 2028104049 - folded);
            state = -1396193641;
            switch (0xaebb822b ^ ~mixed + (mixed | 1) * 2) {
                case -1940167324:
                    {
                        byte value = keyBuffer[index];
                        int negated = (byte) 0 - (byte) value;
                        // value & ~negated minus ~value & negated equals value - negated. That is
                        // 2 * value cut to a byte, so 0x41 becomes 0x82.
                        keyBuffer[index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double current = (byte) keyBuffer[next];
                        // Every comparison with NaN is false, so this expression is 1 and flag
                        // keeps its value of 1.
                        if ((current < Double.NaN ? -1 : current == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        index = next;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // Chooses the follow-on state by whether data has any bytes, after binding the
                    // buffers and starting next at 0.
                    if (data.length <= 0) {
                        state = -1396193641;
                    } else {
                        state = 1985663266;
                    }
                    dataBuffer = data;
                    keyBuffer = key;
                    next = 0;
                    continue;
                case 1733787683:
                    {
                        byte dataByte = dataBuffer[index];
                        byte keyByte = keyBuffer[index];
                        // keyByte + dataByte - 2 * (keyByte & dataByte) equals keyByte XOR
                        // dataByte. Each data byte is combined with the key byte at the same
                        // index, so key must be at least as long as data.
                        dataBuffer[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // (index ^ 1) + (index & 1) * 2 is index + 1. Index 4 gives 5 + 0, and
                        // index 5 gives 4 + 2.
                        next = (index ^ 1) + (index & 1) * 2;
                        long nextIndex = next;
                        long length = dataBuffer.length;
                        // The comparison's sign bit is set only while next is below the data
                        // length, which keeps the byte step going until every byte is done.
                        if (((nextIndex < length ? -1 : nextIndex == length ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            state = -1396193641;
        }
    }

    // Decodes the data in place with the key, four bytes at a time; the control flow is deliberately flattened.
    public static void transformBytesInPlace(byte[] data, byte[] key) {
        byte[] source = data;
        byte[] keyBuffer = null;
        int remainder = 0;
        int offset = 0;
        int position = 0;
        // Starting state. Each pass derives the selector from state, and each case picks the state
        // for the following pass.
        int state = 1180709023;
        byte[] dataBuffer = null;
        while (true) {
            int masked = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int high = state >>> 8;
            int blended = BitMath.blend(high, masked, 1, -1 - high | -1 - masked);
            int shifted = (blended ^ 0xf3f8baed) + (blended & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            state = 1621215041;
            switch (shifted - 814310662 - (shifted & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = dataBuffer.length;
                        // 0 - (0 - remainder) is remainder itself, the count of bytes past the
                        // last whole word.
                        int tail = 0 - (0 - remainder);
                        // (length & ~tail) * 2 - (length ^ tail) equals length - tail. The NaN
                        // comparison below is always false, so flag is 1 here.
                        double current = (byte) keyBuffer[(length & ~tail) * 2 - (length ^ tail)];
                        int flag;
                        if ((current < Double.NaN ? -1 : current == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        if (flag == 0) {
                            nextState = 1621215041;
                        }
                        if (flag != 0) {
                            state = nextState;
                        } else {
                            state = -1164716566;
                        }
                        position = remainder;
                        continue;
                    }
                case -870579640:
                    {
                        // offset + (~offset & 3), which is offset + 3 while offset is a multiple
                        // of 4; for example, 8 gives 11.
                        int byte3Index = offset - 1 - (offset | 0xfffffffc);
                        byte keyTop = (byte) keyBuffer[byte3Index];
                        int keyTopMasked = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        // offset + 2 while bit 1 of offset is clear; for example, 8 gives 10.
                        int byte2Index = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBuffer[byte2Index] & 0xff;
                        // For a masked byte, ~b & 0x10000 is always 0x10000, so this moves the
                        // byte into bits 16 to 23. The 0x100 form below moves a byte into bits 8
                        // to 15.
                        int keyByte2Shifted = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyByte2Shifted | keyTopMasked) - (keyByte2Shifted & 0xb46b5cf6 | keyTopMasked));
                        int byte1Index = MaskMath.merge(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBuffer[byte1Index] & 0xff;
                        int keyByte1Shifted = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBuffer[offset] & 0xff;
                        // The byte at offset is added as the lowest eight bits of the key word.
                        int keyWord = (~keyByte0 & keyByte1Shifted + keyUpper - (keyByte1Shifted & keyUpper)) + keyByte0;
                        byte dataTop = (byte) dataBuffer[byte3Index];
                        int dataTopMasked = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (0xfeffffff & dataTop) * (~dataTop & 0x1000000);
                        int dataByte2 = dataBuffer[byte2Index] & 0xff;
                        int dataByte2Shifted = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataTopMasked | (~dataByte2Shifted | 0xaf2f3113)) - (dataByte2Shifted & 0xaf2f3113 | dataTopMasked));
                        int dataByte1 = dataBuffer[byte1Index] & 0xff;
                        int dataByte1Shifted = dataByte1 * (~dataByte1 & 0x100);
                        int dataHigh = BitMath.blend(dataByte1Shifted, dataUpper, 1, -1 - dataByte1Shifted | -1 - dataUpper);
                        int dataWord = dataHigh - 1 - (~(dataBuffer[offset] & 0xff) | dataHigh);
                        double keyValue = keyWord;
                        // The NaN comparison yields 1, and 1 >>> 31 is 0, so keyShifted equals
                        // keyWord. On the next line, (x ^ c) + (x & c) * 2 is x + c, which adds a
                        // fixed constant.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int keyMixed = (keyShifted ^ 0xe715d017) + (keyShifted & 0xe715d017) * 2;
                        // k + d - 2 * (k & d) is k XOR d.
                        int word = keyMixed + dataWord - (keyMixed & dataWord) * 2;
                        // Stores the word back least significant byte first, into the same four
                        // positions it was read from.
                        dataBuffer[offset] = (byte) word;
                        dataBuffer[byte1Index] = (byte) (word >>> 8);
                        dataBuffer[byte2Index] = (byte) (word >>> 16);
                        dataBuffer[byte3Index] = (byte) (word >>> 24);
                        // (offset ^ 4) + (offset & 4) * 2 is offset + 4 whether or not bit 2 is
                        // set.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = dataBuffer.length;
                        int padding = LengthMath.pad(dataBuffer.length);
                        long nextOffset = offset;
                        // By the same identity, limit is length - padding, and the word loop
                        // continues while offset is below it.
                        long limit = (length & ~padding) * 2 - (length ^ padding);
                        if (((nextOffset < limit ? -1 : nextOffset == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Bytes left after the whole words; a length of 10 leaves 2. flag is set
                        // only when the remainder is 0.
                        remainder = dataBuffer.length % 4;
                        long remainderValue = remainder;
                        long one = 1;
                        int flag = (remainderValue < one ? -1 : remainderValue == one ? 0 : 1) >>> 31 & 1;
                        if (flag != 0) {
                            state = 986083301;
                        }
                        if (flag != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = dataBuffer.length;
                        int negated = 0 - position;
                        int targetIndex = IndexMath.offset(length & 2 | BitHelper.mix(negated, length), negated * 3);
                        byte target = keyBuffer[targetIndex];
                        int otherLength = dataBuffer.length;
                        int restored = 0 - negated;
                        int combined = restored | otherLength;
                        byte sourceByte = keyBuffer[Bits.fold(restored, 2, combined, otherLength ^ restored ^ combined)];
                        // (s ^ t) + 2 * (s & t) is s + t, so the key byte at targetIndex becomes
                        // the sum of the two key bytes.
                        keyBuffer[targetIndex] = (byte) ((byte) (sourceByte ^ target) + (byte) ((byte) 2 * (byte) (sourceByte & target)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = dataBuffer.length;
                        int negated = 0 - position;
                        int secondLength = dataBuffer.length;
                        int inverted = ~negated;
                        byte dataByte = dataBuffer[(secondLength | negated) - (0xd8e528c6 & inverted & secondLength) + ((negated | 0xd8e528c6) & secondLength)];
                        int thirdLength = dataBuffer.length;
                        byte keyByte = keyBuffer[(thirdLength ^ inverted) + (thirdLength | negated) * 2 + 1];
                        // (length | negated) * 2 - (length ^ negated) is length - position, and (k
                        // - d) + 2 * (~k & d) is k XOR d. So the tail byte at length - position is
                        // XORed with a key byte.
                        dataBuffer[(length | negated) * 2 - (length ^ negated)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~position + position * 2 is position - 1.
                        remainder = ~position + position * 2;
                        long positionValue = position;
                        long two = 2;
                        // flag is set while position is below 2.
                        int flag = (positionValue < two ? -1 : positionValue == two ? 0 : 1) >>> 31 & 1;
                        if (flag != 0) {
                            state = 986083301;
                        }
                        if (flag != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        int length = data.length;
                        // tail is length % 4, and the test computes length - tail. Data shorter
                        // than one word, such as length 3, gives 0 and takes the branch with no
                        // whole words.
                        int tail = 0 - (0 - data.length % 4);
                        if ((length & ~tail) - (~length & tail) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // The buffers and offset are bound here, before any word or tail step
                        // reads them.
                        keyBuffer = key;
                        dataBuffer = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }

    @Override
    public final void handle(LoginActivity activity) {
        // The task is built with 8, this presenter and the activity. Every later step reads its
        // result.
        TaskResult result = AbstractBatchQueue.run(new Task(8, this, activity));
        Integer code = 1;
        LoginBroadcaster broadcaster = this.loginState;
        byte[] encoded = {};
        transformBytesInPlace(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // The result is registered under a decoded name before either outcome is acted on.
        register(new String(encoded, charset).intern(), result);
        // The error and completion checks are independent. A result that reports both shows the
        // message and also reports to loginState.
        if (result.hasError()) {
            byte[] messageBytes = {};
            transformBytesInPlace(messageBytes, new byte[]{});
            String message = new String(messageBytes, charset).intern();
            show(message);
        }
        if (result.isComplete()) {
            byte[] messageBytes = {};
            transformBytesInPlace(messageBytes, new byte[]{});
            // Completion is reported with code 1 and a separately decoded message.
            broadcaster.report(code, new String(messageBytes, charset).intern());
        }
    }

    @Override
    public final void clear() {}
}
