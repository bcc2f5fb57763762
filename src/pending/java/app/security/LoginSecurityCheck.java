/*
 * Defines a login-time security check that, on each login event, invokes itself against the
 * activity, times the run in milliseconds, logs the result and then may report a failure and
 * broadcast a block. Class loading also builds a shared list of seven strings, each made by
 * decoding a byte array in place with decodeBytes and reading it as UTF-8. decodeBytes is a
 * switch-driven loop whose next case is picked by arithmetic on a state integer. Other classes in
 * the package call it too, so its in-place contract matters outside this class.
 */
package app.security;

import collections.ListFactory;
import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class LoginSecurityCheck extends BaseSecurityCheck {
    /**
     * Raw list of the seven interned strings built in the static block below; ServiceRegistry
     * reads it before constructing this check, which forces this class to initialize first.
     */
    public static final List keys;

    static {
        // Each slot follows the same steps: decode a byte array in place, read it as UTF-8, and
        // intern it so equal strings share one instance.
        String[] values = new String[7];
        byte[] bytes0 = {};
        decodeBytes(bytes0, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        values[0] = new String(bytes0, charset).intern();
        byte[] bytes1 = {};
        decodeBytes(bytes1, new byte[]{});
        values[1] = new String(bytes1, charset).intern();
        byte[] bytes2 = {};
        decodeBytes(bytes2, new byte[]{});
        values[2] = new String(bytes2, charset).intern();
        byte[] bytes3 = {};
        decodeBytes(bytes3, new byte[]{});
        values[3] = new String(bytes3, charset).intern();
        byte[] bytes4 = {};
        decodeBytes(bytes4, new byte[]{});
        values[4] = new String(bytes4, charset).intern();
        byte[] bytes5 = {};
        decodeBytes(bytes5, new byte[]{});
        values[5] = new String(bytes5, charset).intern();
        byte[] bytes6 = {};
        decodeBytes(bytes6, new byte[]{});
        values[6] = new String(bytes6, charset).intern();
        keys = ListFactory.listOf(values);
    }

    public LoginSecurityCheck(HttpExchange exchange, LoginBroadcaster loginBroadcaster) {
        super(exchange, loginBroadcaster);
    }

    // Decodes data in place using key; the control flow is flattened into a state machine.
    public static void decodeBytes(byte[] data, byte[] key) {
        // These locals live across loop iterations; each case reads and writes them and sets state
        // to pick the case for the next round.
        byte[] keyBytes = null;
        int index = 0;
        int nextIndex = 0;
        int state = -1850458006;
        byte[] output = null;
        while (true) {
            int high = state >>> 8;
            int flag = 1;
            int mixed = high - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | high);
            int folded = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            // State is preset before the switch, and a case that breaks instead of continuing
            // lands on the same fixed value again below the switch.
            state = -1396193641;
            switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
                case -1940167324:
                    {
                        // Since (a & ~b) - (~a & b) equals a - b, this stores value minus its
                        // negation, which is twice the key byte truncated to a byte: 3 becomes 6,
                        // 100 becomes -56.
                        byte value = keyBytes[index];
                        int negated = (byte) 0 - (byte) value;
                        keyBytes[index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        // Any ordered comparison with NaN is false, so the expression yields 1,
                        // flag stays 1 and state is set to 614229416 on every pass.
                        double keyValue = (byte) keyBytes[nextIndex];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        // index takes the position just read so the following case works on that
                        // same key byte.
                        index = nextIndex;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // An empty data array goes to the fixed fallback state rather than the byte
                    // loop's state.
                    if (data.length <= 0) {
                        state = -1396193641;
                    } else {
                        state = 1985663266;
                    }
                    output = data;
                    keyBytes = key;
                    nextIndex = 0;
                    continue;
                case 1733787683:
                    {
                        // (k + v) - 2(k & v) equals k XOR v, so each data byte is XORed with the
                        // key byte at the same index; a key shorter than data makes this read
                        // throw ArrayIndexOutOfBoundsException. Example: 0x41 with key byte 0x0F
                        // gives 0x4E.
                        byte value = output[index];
                        byte keyValue = keyBytes[index];
                        output[index] = (byte) ((byte) ((byte) keyValue + (byte) value) - (byte) ((byte) 2 * (byte) (keyValue & value)));
                        // (i ^ 1) + 2(i & 1) equals i + 1: for i = 4 it gives 5 + 0, for i = 5 it
                        // gives 4 + 2 = 6.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long position = nextIndex;
                        long limit = output.length;
                        // Shifting the -1/0/1 comparison right by 31 and masking leaves 1 only for
                        // -1, so the loop repeats only while nextIndex is below output.length.
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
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

    @Override
    public final void onLoginEvent(LoginActivity activity) {
        byte[] nameBytes = {};
        decodeBytes(nameBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(nameBytes, charset).intern();
        // The invocation wraps this check and the activity; its result must be a TaskQueue,
        // because it is cast to one below.
        CheckInvocation invocation = new CheckInvocation(0, this, activity);
        byte[] timingBytes = {};
        StringMask.decodeBytes(timingBytes, new byte[]{});
        new String(timingBytes, charset).intern();
        // Elapsed time is measured by dividing nanoTime by 1,000,000 before and after invoke: a
        // start of 5,000,000,000 ns is 5000 ms, and an end of 5,012,000,000 ns records 12 ms.
        // Truncating both ends can shift the figure by up to one millisecond.
        long nanoTime = System.nanoTime();
        long nanosPerMilli = 1000000;
        long startMillis = nanoTime / nanosPerMilli;
        TaskQueue result = (TaskQueue) invocation.invoke();
        result.durationMillis = System.nanoTime() / nanosPerMilli - startMillis;
        byte[] startBytes = {};
        BaseSecurityCheck.decodeShared(startBytes, new byte[]{});
        new String(startBytes, charset).intern();
        LoginBroadcaster broadcaster = this.broadcaster;
        int mode = CheckConfig.mode;
        byte[] resultBytes = {};
        BaseSecurityCheck.decodeShared(resultBytes, new byte[]{});
        // The result is logged before either follow-up, so a log entry exists even when a failure
        // is reported or a block is broadcast.
        logResult(new String(resultBytes, charset).intern(), result);
        // The two conditions are independent: a not-ready result reports a failure, and a blocking
        // result also sends a broadcast, so both can happen for one event.
        if (result.isNotReady()) {
            byte[] failureBytes = {};
            BaseSecurityCheck.decodeShared(failureBytes, new byte[]{});
            String failure = new String(failureBytes, charset).intern();
            reportFailure(failure);
        }
        if (result.shouldBlock()) {
            byte[] broadcastBytes = {};
            BaseSecurityCheck.decodeShared(broadcastBytes, new byte[]{});
            broadcaster.sendBroadcast(new String(broadcastBytes, charset).intern());
        }
    }
}
