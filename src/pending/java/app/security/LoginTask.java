/*
 * Runs one of two login steps on a thread chosen by the caller, with the constructor picking the
 * step through mode. The two-argument form notifies every login callback, queues a TaskWorker2
 * unless the session manager's current queue blocks, and then adds a StringConstantLoader request,
 * built from the session's settings, to the session's event list. The three-argument form starts
 * LoginBootstrap with the activity and then runs the same in-place decoding loop as
 * LoginRequest2.decode on local arrays, ending by reading the decoded bytes as a UTF-8 string.
 * Both paths read their state from the SessionController given at construction.
 */
package app.security;

import com.nornetia.qram.feature.login.LoginActivity;
import arith.IndexMath;
import bitwise.BitMath;
import app.fonts.ProviderWrapper;
import numeric.IntOps;
import security.ResourceHolder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class LoginTask implements Runnable {

    /**
     * Gives access to the feature registry and the HTTP session used by the notify-and-queue path.
     */
    public final SessionController owner;
    public final LoginActivity activity;
    public final int mode; // 0 runs the decoding loop, any other value notifies listeners and queues the request

    /**
     * Sets mode 1, so run notifies callbacks and queues the request.
     */
    public LoginTask(SessionController owner, LoginActivity activity) {
        this.mode = 1;
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Sets mode 0, so run starts LoginBootstrap and runs the decoding loop; the third argument is
     * not stored.
     */
    public LoginTask(SessionController owner, LoginActivity activity, ResourceHolder irrelevant) {
        this.mode = 0;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            LoginActivity act = activity;
            SessionController sc = owner;
            ServiceRegistry services = sc.features;

            // 1) notify listeners
            ArrayList<LoginCallback> callbacks = services.getServices();
            // The size is read once before the loop, so the list should not change while callbacks
            // run; null entries are skipped.
            for (int i = 0, n = callbacks.size(); i < n; i++) {
                LoginCallback cb = callbacks.get(i);
                if (cb != null) {
                    cb.onCancel();
                    // For each callback, onCancel runs before onLoginEvent with the activity.
                    cb.onLoginEvent(act);
                }
            }

            // 2) queue a worker unless the current queue blocks
            EnvironmentChecker2 pc2 = services.sessionManager;
            TaskQueue sched = pc2.result;
            // A null result queue counts as not blocking, so a worker is queued whenever no queue
            // is present.
            if (sched == null || !sched.shouldBlock()) {
                TaskWorker2 worker = new TaskWorker2(pc2, act, 1);
                // The worker is wrapped by timeTask, and the session manager receives the wrapped
                // task through handleResult.
                TaskQueue cmd = AbstractBatchQueue.timeTask(worker);
                pc2.handleResult(cmd);
            }

            // 3) build the request from the session and add it to the session's events
            HttpExchange outer = sc.session;
            // These casts throw ClassCastException if the session fields hold other types; the
            // request takes the config, provider, app info and hasBody flag.
            Object connectionListener = ((HttpExchange) outer.connection).eventListener;
            AppEnvironmentProvider config = (AppEnvironmentProvider) outer.transmitter;
            ProviderWrapper provider = (ProviderWrapper) outer.eventListener;
            ObjectWrapper appInfo = (ObjectWrapper) config.appInfo;
            ((HttpExchange) outer.connection).getClass();
            boolean preserveUrl = outer.hasBody;
            StringConstantLoader request = new StringConstantLoader(config, provider, appInfo, preserveUrl);
            ((TaskEvent) outer.codec).events.add(request);
            return;
        }

        LoginActivity context = this.activity;
        // Bootstrap initialization runs before any decoding, in both cases on the thread that
        // calls run.
        LoginBootstrap.INSTANCE.initialize(context);

        byte[] encoded = {};
        byte[] keyBytes = {};
        // key and buffer stay null until the setup case binds them to keyBytes and encoded.
        byte[] key = null;
        int tail = 0;
        int offset = 0;
        int nextTail = 0;
        int state = -894652659;
        byte[] buffer = null;

        // Flattened decoding loop; the state value selects the next step
        while (true) {
            // Derives the case label from state the same way as LoginRequest2.decode; unlike that
            // loop, state is not reset on each pass, so every case sets it itself.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + high - (shifted & high);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;

            // Outside the setup case, the case bodies match decode's, except that each branch sets
            // its next state explicitly instead of relying on reset defaults.
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int notNegTail = ~negTail;
                    int index = (length | negTail) - (0x23ed3929 & notNegTail & length) + ((negTail | 0x23ed3929) & length);
                    byte current = key[index];
                    int bufferLength = buffer.length;
                    byte next = key[(bufferLength ^ notNegTail) + (negTail | bufferLength) * 2 + 1];
                    int negCurrent = (byte) 0 - (byte) current;
                    // a - b with b = -current, so key[index] becomes next + current and keyBytes
                    // is changed in place.
                    key[index] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                    state = -34715366;
                    continue;
                }
                case -1882653318: {
                    // For an offset that is a multiple of 4, top is offset + 3 and third is offset
                    // + 2.
                    int top = offset - 1 - (offset | 0xfffffffc);
                    byte keyTop = (byte) key[top];
                    int keyTopShifted = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int third = offset + 3 + (-1 - offset | 0xfffffffd);
                    int keyThird = key[third] & 0xff;
                    int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                    int keyUpper = ~((keyTopShifted | (~keyThirdShifted | 0x45bca602)) - (keyThirdShifted & 0x45bca602 | keyTopShifted));
                    int second = IndexMath.offset(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                    int keySecond = key[second] & 0xff;
                    int keyPartial = (keySecond * (~keySecond & 0x100) & ~keyUpper) + keyUpper;
                    int keyWord = keyPartial - 1 - (~(key[offset] & 0xff) | keyPartial);
                    byte dataTop = (byte) buffer[top];
                    int dataTopShifted = (dataTop & 0x1000000) * (dataTop | 0x1000000)
                            + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                    int dataThird = buffer[third] & 0xff;
                    int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                    int dataUpper = ~((dataTopShifted | (0xe56f6087 | ~dataThirdShifted)) - (dataThirdShifted & 0xe56f6087 | dataTopShifted));
                    int dataSecond = buffer[second] & 0xff;
                    int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                    int dataFirst = buffer[offset] & 0xff;
                    // Little-endian data word, XORed with the key word below and written back to
                    // the same four bytes.
                    int dataWord = (dataSecondShifted + dataUpper - (dataSecondShifted & dataUpper) & ~dataFirst) + dataFirst;
                    double keyValue = keyWord;
                    int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    int xored = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                    int result = 659933421 - (xored & 2 | -1983400303 - xored);
                    buffer[offset] = (byte) result;
                    buffer[second] = (byte) (result >>> 8);
                    buffer[third] = (byte) (result >>> 16);
                    buffer[top] = (byte) (result >>> 24);
                    // Equals offset + 4, moving to the next whole word.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long position = offset;
                    // length - length % 4; for a 10-byte buffer the limit is 8, so offsets 0 and 4
                    // are processed as words.
                    long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
                    } else {
                        state = 145880015;
                    }
                    if (below != 0) {
                        // Overrides the value set above, so the word step repeats while offset is
                        // below limit and otherwise moves on to 145880015.
                        state = -826922365;
                    }
                    continue;
                }
                case -625567707: {
                    Charset charset = StandardCharsets.UTF_8;
                    // Decoding has finished in place in encoded here, so the string is built from
                    // the decoded bytes.
                    new String(encoded, charset).intern();
                    this.owner.features.getClass();
                    return;
                }
                case 172635213: {
                    int length = buffer.length;
                    int negNext = 0 - nextTail;
                    double value = (byte) key[(length ^ negNext) + (length & negNext) * 2];
                    if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                        state = 196573321;
                    } else {
                        state = -34715366;
                    }
                    // Fixes tail at the next leftover position before it is used as an index from
                    // the end.
                    tail = nextTail;
                    continue;
                }
                case 614184219: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int combined = IntOps.combine(negTail, length);
                    int bufferLength = buffer.length;
                    // Index is length - tail; for length 10 and tail 2 this is byte 8, XORed with
                    // key[8] below.
                    byte dataByte = buffer[(bufferLength ^ negTail) + (bufferLength & negTail) * 2];
                    int keyLength = buffer.length;
                    int tailBack = 0 - negTail;
                    byte keyByte = key[(keyLength & ~tailBack) * 2 - (keyLength ^ tailBack)];
                    buffer[BitMath.merge(length & 2 | combined, negTail * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                            - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                    // Evaluates to tail - 1, since the two masks are complements.
                    nextTail = (0xebda5001 | tail) + (0x1425affe | tail);
                    long position = tail;
                    long limit = 2;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
                    } else {
                        state = 1298988808;
                    }
                    if (below != 0) {
                        // break leads to state -518432968; otherwise the loop keeps going with
                        // state 1298988808 set above.
                        break;
                    }
                    continue;
                }
                case 835516413:
                    // Unlike decode, this setup always enters the word step with no length check,
                    // even when encoded is shorter than 4 bytes.
                    key = keyBytes;
                    buffer = encoded;
                    offset = 0;
                    state = -826922365;
                    continue;
                case 1888416065: {
                    // Number of bytes left after whole words; with none left, break ends tail
                    // processing.
                    nextTail = buffer.length % 4;
                    long position = nextTail;
                    long limit = 1;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
                    } else {
                        state = 1298988808;
                    }
                    if (below != 0) {
                        break;
                    }
                    continue;
                }
                default:
                    state = 196573321;
                    continue;
            }
            // Only reached through a break, and it sends the next pass to state -518432968.
            state = -518432968;
        }
    }

}
