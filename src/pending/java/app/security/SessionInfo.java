/*
 * Captures a login session's token, account name and a profile value. It blocks on the session's
 * latch until the account and the value are set. The static initializer decodes and interns
 * constants through this class's own mixBytes, which steps a single int state through a switch.
 */
package app.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import auth.Account;

public final class SessionInfo {
    public final String sessionId;
    public final String accountName;
    public final String profileId;

    static {
        byte[] first = {};
        mixBytes(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        mixBytes(second, new byte[]{});
        new String(second, charset).intern();
        byte[] third = {};
        mixBytes(third, new byte[]{});
        new String(third, charset).intern();
    }

    // Waits on the session's latch until the account and the value are available.
    public SessionInfo(LoginSession loginSession) {
        try {
            CountDownLatch countDownLatch = (CountDownLatch) loginSession.ready;
            // The token is read before any wait; only the account and the value are waited for.
            sessionId = loginSession.getToken();
            // Each await is skipped when its field is already set. Once the latch has counted
            // down, await returns at once, so a field that is still null stays null and the
            // matching final field is null.
            if (loginSession.session == null) {
                countDownLatch.await();
            }
            Account session = (Account) loginSession.session;
            // A null account gives a null accountName instead of an exception.
            accountName = session != null ? session.name : null;
            if (loginSession.value == null) {
                countDownLatch.await();
            }
            this.profileId = loginSession.value;
        } catch (Throwable thrown) {
            // InterruptedException from await passes through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Mixes the key into the data in place; the control flow is deliberately flattened.
    public static void mixBytes(byte[] data, byte[] key) {
        byte[] keyBuffer = null;
        int index = 0;
        int next = 0;
        // Starting state. Every pass folds state into the switch selector, and each case sets the
        // state for the next pass.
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
                        // Equals value - negated, which is twice value cut to a byte, so 0x41
                        // becomes 0x82.
                        keyBuffer[index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double current = (byte) keyBuffer[next];
                        // Comparisons with NaN are always false, so flag stays 1.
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
                        // keyByte + dataByte - 2 * (keyByte & dataByte) is keyByte XOR dataByte.
                        // Key must be at least as long as data, because both arrays are read at
                        // the same index.
                        dataBuffer[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // Equals index + 1: index 4 gives 5, and index 5 gives 4 + 2.
                        next = (index ^ 1) + (index & 1) * 2;
                        long nextIndex = next;
                        long length = dataBuffer.length;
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

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
