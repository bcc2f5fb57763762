/*
 * Holds a login session's token, details and device fingerprint, and lets readers block until
 * background work fills them in. The activity constructor creates a two-count latch and a
 * single-thread executor, then hands the activity and this object to a TaskRunnable. load computes
 * the fingerprint from a handoff's signal registry into value and counts the latch down once,
 * while getToken and toString wait on that latch when session or value is still null. start queues
 * fingerprint collection on a shared background pool and reports a failed submission to its
 * handler, and transform XORs a key into byte arrays that are then decoded as UTF-8 text.
 */
package app.security;

import app.bitmap.Handoff;
import app.bits.BitMixer;
import app.collections.ArrayView;
import app.concurrent.BackgroundPool;
import app.device.DeviceRegistry;
import app.device.FingerprintEngine;
import app.device.FingerprintTask;
import app.device.SessionInfo;
import app.flow.StateSelector;
import app.hash.HashStrategy;
import app.heartbeat.Heartbeat;
import app.math.BlockMath;
import app.result.LazyValue;
import h5.ResultBox;
import app.result.ResultFailure;
import app.result.VoidResult;
import app.signal.Signal;
import app.signal.SignalRegistry;
import app.state.FingerprintState;
import app.task.DispatchRunnable;
import app.util.AppUtils;
import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LoginSession {
    public static volatile LoginSession instance;
    public static final LoginBootstrap lock = new LoginBootstrap();
    /**
     * Selects the toString layout: the activity constructor sets 0, the four-string constructor
     * sets 1, and any value other than 0 falls back to Object.toString.
     */
    public final int mode;
    /**
     * Holds a SessionInfo once one is supplied; getToken and toString treat null as not ready yet
     * and wait on the latch.
     */
    public Object session;
    /**
     * In mode 0 this is a CountDownLatch with count 2, which every waiting read in this class
     * casts and uses; the four-string constructor stores a String here instead.
     */
    public final Object ready;
    public final Object executor;
    /**
     * Fingerprint text written by load, or an empty string when the fingerprint result was a
     * failure; toString waits on the latch while it is null.
     */
    public String value;

    /**
     * Builds a mode-1 session directly from strings and starts no background work.
     */
    public LoginSession(String value, String session, String ready, String executor) {
        this.mode = 1;
        this.value = value;
        this.session = session;
        this.ready = ready;
        this.executor = executor;
    }

    /**
     * Two counts must be released before waiters in getToken and toString resume; load releases
     * one of them.
     */
    public LoginSession(LoginActivity activity) {
        this.mode = 0;
        this.ready = new CountDownLatch(2);
        // The TaskRunnable is queued on this executor's single thread, so the constructor returns
        // without waiting for it.
        this.executor = Executors.newSingleThreadExecutor();
        ((Executor)this.executor).execute(new TaskRunnable(0, activity, this));
    }

    // XORs key into data in place; the control flow is flattened into a state machine.
    public static void transform(byte[] data, byte[] key) {
        // target and mask start out null; the setup branch points target at data and mask at key,
        // so every write lands in the caller's arrays.
        byte[] source = data;
        byte[] target = null;
        int index = 0;
        int offset = 0;
        int tail = 0;
        // state drives the loop: each pass derives branch from it through bit arithmetic and
        // StateSelector.next, and the case that matches either sets the next state or returns.
        int state = -585497720;
        byte[] mask = null;
        while (true) {
            int hashed = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xf1cb17fb | hashed) - (shifted & 0xf1cb17fb | hashed));
            int selector = -1081514022 - (mixed & 2 | -10362931 - mixed);
            int branch = StateSelector.next(selector | 0xe67a7917, selector, -428181225);
            // pending and state are reset on every pass, so each case must set state itself before
            // it continues.
            int pending = 2100390411;
            state = -897645243;
            int flag = 1;
            switch (branch) {
                // Handles one trailing byte past the last full word; both arrays are read at
                // length minus index, since (a & ~b) - (~a & b) equals a - b, and 2*(m | c) - m -
                // c writes m XOR c back. For length 7 and index 3 this is position 4.
                case -1819084085:
                    {
                        int len = target.length;
                        int negIndex = 0 - index;
                        int lenForRead = target.length;
                        int shift = 0 - negIndex;
                        byte current = target[(lenForRead & ~shift) - (~lenForRead & shift)];
                        int lenForMask = target.length;
                        byte maskByte = mask[(lenForMask | negIndex) - (0x9bfb9859 & ~negIndex & lenForMask) + ((negIndex | 0x9bfb9859) & lenForMask)];
                        target[(len | negIndex) * 2 - (len ^ negIndex)] = (byte) ((byte) ((byte) ((byte) 2 * (byte) (maskByte | current))
                                - (byte) maskByte) - (byte) current);
                        // Yields the next lower index: 3 gives 2, 2 gives 1 and 1 gives 0. When
                        // the old index was below 2, the loop continues with state 2100390411;
                        // otherwise the switch is left.
                        tail = 4 - (5 - index | index & 2);
                        long lhs = index;
                        long rhs = 2;
                        int below = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            pending = -897645243;
                        }
                        if (below != 0) {
                            state = pending;
                            continue;
                        }
                        break;
                    }
                // Setup: the test expression reduces to len - len % 4, the bytes covered by whole
                // words (8 for length 10). At zero, that is under four bytes, state becomes
                // 1251644638, the value the word case sets when its words are done; otherwise it
                // becomes -1469476344, the value the word case uses to go on.
                case -1350640889:
                    {
                        int len = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((len | negRemainder) - (0x3831aa16 & ~negRemainder & len) + ((negRemainder | 0x3831aa16) & len) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -897645243 : 1251644638;
                        if (flag != 0) {
                            state = -1469476344;
                        }
                        mask = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                // Reads and rewrites the byte of mask, which is the caller's key array, at length
                // minus index.
                case -477594107:
                    {
                        int len = target.length;
                        int negIndex = 0 - index;
                        int pos = (len | negIndex) - (0xe14783f0 & ~negIndex & len) + ((negIndex | 0xe14783f0) & len);
                        byte current = mask[pos];
                        int lenAgain = target.length;
                        byte other = mask[(negIndex | lenAgain) * 2 - (lenAgain ^ negIndex)];
                        int negated = (byte) 0 - (byte) current;
                        int combined = negated | other;
                        mask[pos] = (byte) ((byte) ((byte) combined - (byte) ((byte) 2 * (byte) negated))
                                + (byte) (other ^ negated ^ combined));
                        state = -1057239115;
                        continue;
                    }
                // The only return in this method.
                case 769572960:
                    return;
                // Gathers four bytes from mask and four from target at offset, offset+1, offset+2
                // and offset+3 (for example 8 to 11 when offset is 8, a multiple of 4), and writes
                // the result back low byte first.
                case 783648904:
                    {
                        int pos3 = offset + 4 + (-1 - offset | 0xfffffffc);
                        byte maskHigh = (byte) mask[pos3];
                        int maskByte3 = (maskHigh & 0x1000000) * (maskHigh | 0x1000000) + (maskHigh & 0xfeffffff) * (~maskHigh & 0x1000000);
                        int bit2 = offset & 2;
                        int pos2 = offset + 2 - bit2;
                        int maskByte2Raw = mask[pos2] & 0xff;
                        int maskByte2 = maskByte2Raw * (~maskByte2Raw & 0x10000);
                        int maskUpper = ~((maskByte3 | (~maskByte2 | 0x1bdaa809)) - (maskByte2 & 0x1bdaa809 | maskByte3));
                        int pos1 = offset + 1 - (offset & 1);
                        int maskByte1Raw = mask[pos1] & 0xff;
                        int maskByte1 = maskByte1Raw * (~maskByte1Raw & 0x100);
                        int maskPartial = ~((maskUpper | (~maskByte1 | 0x4f34c9ef)) - (maskByte1 & 0x4f34c9ef | maskUpper));
                        int maskByte0 = mask[offset] & 0xff;
                        int maskWord = CoreUtils.combine(maskPartial, maskByte0, 1, -1 - maskPartial | -1 - maskByte0);
                        byte dataHigh = (byte) target[pos3];
                        int dataByte3 = (dataHigh & 0x1000000) * (dataHigh | 0x1000000) + (dataHigh & 0xfeffffff) * (~dataHigh & 0x1000000);
                        int dataByte2Raw = target[pos2] & 0xff;
                        int dataByte2 = dataByte2Raw * (~dataByte2Raw & 0x10000);
                        int dataUpper = BitMixer.merge(~dataByte3 & 0x622bed86 & dataByte2, dataByte2, dataByte3, (dataByte3 | 0x622bed86) & dataByte2);
                        int dataByte1Raw = target[pos1] & 0xff;
                        int dataByte1 = dataByte1Raw * (~dataByte1Raw & 0x100);
                        int dataPartial = ~((dataUpper | (~dataByte1 | 0x853f6546)) - (dataByte1 & 0x853f6546 | dataUpper));
                        int dataByte0 = target[offset] & 0xff;
                        int dataWord = CoreUtils.combine(dataPartial, dataByte0, 1, -1 - dataPartial | -1 - dataByte0);
                        double maskAsDouble = maskWord;
                        // A comparison with NaN always yields 1 and 1 >>> 31 is 0, so the mask
                        // word is not shifted; the next line then gives maskWord ^ dataWord, since
                        // a + b - 2(a & b) equals a ^ b.
                        int shiftedMask = maskWord << ((maskAsDouble < Double.NaN ? -1 : maskAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        int word = shiftedMask + dataWord - (shiftedMask & dataWord) * 2;
                        target[offset] = (byte) word;
                        target[pos1] = (byte) (word >>> 8);
                        target[pos2] = (byte) (word >>> 16);
                        target[pos3] = (byte) (word >>> 24);
                        // With offset a multiple of 4, bit2 is 0 and this reduces to offset + 4,
                        // for example 8 to 12.
                        offset = -11 - (-15 - offset | bit2);
                        int len = target.length;
                        int remainder = BlockMath.remainder(target.length);
                        long lhs = offset;
                        // The limit reduces to len minus BlockMath.remainder(len); while offset is
                        // below it, the loop takes the next word, and otherwise state becomes
                        // 1251644638 and control falls through to default.
                        long rhs = (len & ~remainder) * 2 - (len ^ remainder);
                        int below = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 1251644638;
                        }
                        if (below != 0) {
                            state = -1469476344;
                            continue;
                        }
                    }
                // Branch values with no case loop again with the state they already hold.
                default:
                    continue;
                // Comparing with NaN never gives -1, so state always becomes -1057239115 here;
                // index then takes the tail count.
                case 1758587480:
                    {
                        int len = target.length;
                        int negTail = 0 - tail;
                        double probe = (byte) mask[(len | negTail) - (0x310b7971 & ~negTail & len)
                                + ((negTail | 0x310b7971) & len)];
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            state = -897645243;
                        } else {
                            state = -1057239115;
                        }
                        index = tail;
                        continue;
                    }
                // Begins the trailing-byte pass: tail is length % 4, for example 3 for length 7.
                // With no trailing bytes the loop continues with state 2100390411; otherwise the
                // switch is left.
                case 2013813686:
                    {
                        tail = target.length % 4;
                        long lhs = tail;
                        long rhs = 1;
                        int below = (lhs < rhs ? -1 : lhs == rhs ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            pending = -897645243;
                        }
                        if (below != 0) {
                            state = pending;
                            continue;
                        }
                        break;
                    }
            }
            // Reached only by a break from the trailing-byte case or the tail-setup case.
            state = -2079636786;
        }
    }

    /**
     * Waits on the latch only while no SessionInfo is stored, then returns its token, or null if
     * session is still null once the latch opens; any throwable, including InterruptedException
     * from await, is rethrown unchecked.
     */
    public String getToken() {
        try {
            if ((SessionInfo) this.session == null) {
                ((CountDownLatch)this.ready).await();
            }

            SessionInfo info = (SessionInfo) this.session;
            if (info != null) {
                return info.token;
            }
            return null;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Only the submission to BackgroundPool.EXECUTOR is guarded; if submit throws, the error
     * becomes a failure result, the handler receives FingerprintState.FAILURE and the error is
     * logged.
     */
    public void start(Handoff handoff) {
        Heartbeat heartbeat = DeviceRegistry.heartbeat;
        ResultHandler callback = new ResultHandler(this, 0);
        FingerprintTask task = new FingerprintTask(handoff, callback, callback);
        Object outcome;
        try {
            BackgroundPool.EXECUTOR.submit(new DispatchRunnable(task, 8));
            outcome = VoidResult.INSTANCE;
        } catch (Throwable t) {
            outcome = CoreUtils.failureOf(t);
        }

        Throwable exception = ResultBox.exceptionOf(outcome);
        if (exception != null) {
            callback.invoke(FingerprintState.FAILURE);
            AppUtils.logFingerprintError(exception);
        }

    }

    /**
     * The handoff's lazy engine result is either a ResultFailure or a FingerprintEngine whose
     * registry supplies the signals.
     */
    public void load(Handoff handoff) {
        LazyValue engine = (LazyValue) handoff.engine;
        Object outcome = ((ResultBox) engine.getValue()).value;
        // A failed engine result is kept as it is, so that failure is logged below and registry
        // stays null.
        if (!(outcome instanceof ResultFailure)) {
            outcome = ((FingerprintEngine) outcome).registry;
        }
        Throwable exception = ResultBox.exceptionOf(outcome);
        if (exception != null) {
            AppUtils.logFingerprintError(exception);
        }
        SignalRegistry registry = (SignalRegistry) (outcome instanceof ResultFailure ? null : outcome);
        if (registry != null) {
            // All 38 numbered signals are read in a fixed order and the extra signal is appended
            // as the 39th entry, so reordering them changes the list handed to
            // FingerprintEngine.compute.
            Signal[] signals = {registry.firstSignal.getValue(), registry.secondSignal.getValue(), registry.thirdSignal.getValue(),
                    registry.fourthSignal.getValue(), registry.fifthSignal.getValue(), registry.sixthSignal.getValue(),
                    registry.seventhSignal.getValue(), registry.eighthSignal.getValue(), registry.ninthSignal.getValue(),
                    registry.tenthSignal.getValue(), registry.eleventhSignal.getValue(), registry.twelfthSignal.getValue(),
                    registry.thirteenthSignal.getValue(), registry.fourteenthSignal.getValue(), registry.fifteenthSignal.getValue(),
                    registry.sixteenthSignal.getValue(), registry.seventeenthSignal.getValue(), registry.eighteenthSignal.getValue(),
                    registry.nineteenthSignal.getValue(), registry.twentiethSignal.getValue(), registry.twentyFirstSignal.getValue(),
                    registry.twentySecondSignal.getValue(), registry.twentyThirdSignal.getValue(), registry.twentyFourthSignal.getValue(),
                    registry.twentyFifthSignal.getValue(), registry.twentySixthSignal.getValue(), registry.twentySeventhSignal.getValue(),
                    registry.twentyEighthSignal.getValue(), registry.twentyNinthSignal.getValue(), registry.thirtiethSignal.getValue(),
                    registry.thirtyFirstSignal.getValue(), registry.thirtySecondSignal.getValue(), registry.thirtyThirdSignal.getValue(),
                    registry.thirtyFourthSignal.getValue(), registry.thirtyFifthSignal.getValue(), registry.thirtySixthSignal.getValue(),
                    registry.thirtySeventhSignal.getValue(), registry.thirtyEighthSignal.getValue()};
            ArrayView view = new ArrayView(signals, true);
            ArrayList list = new ArrayList<>(view);
            list.add(registry.extraSignal.getValue());
            HashStrategy hasher = new HashStrategy(24);
            // The engine value is read again, and compute runs only when that value is not a
            // failure; an exception from compute is captured as a failure result instead of being
            // thrown.
            Object current = ((ResultBox) engine.getValue()).value;
            if (!(current instanceof ResultFailure)) {
                Object computed;
                try {
                    computed = FingerprintEngine.compute(hasher, list);
                } catch (Throwable t) {
                    computed = CoreUtils.failureOf(t);
                }
                current = new ResultBox(computed);
            }
            // The boxed result passes through d.q, and any failure in what it returns is logged.
            Object fingerprint = com.bumptech.glide.d.q(current);
            Throwable failure = ResultBox.exceptionOf(fingerprint);
            if (failure != null) {
                AppUtils.logFingerprintError(failure);
            }
            // A failed fingerprint leaves value as an empty string, not null, so toString does not
            // wait on the latch for it.
            this.value = (String) (fingerprint instanceof ResultFailure ? "" : fingerprint);
            ((CountDownLatch)this.ready).countDown();
            return;
        }
        // Without a registry no fingerprint comes; the latch is released so waiting readers go on.
        ((CountDownLatch)this.ready).countDown();
        // This path still throws after releasing its latch count; the message bytes pass through
        // transform and are decoded as UTF-8.
        byte[] message = {};
        transform(message, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String text = new String(message, charset).intern();
        throw new IllegalArgumentException(text);
    }

    @Override
    public String toString() {
        try {
            // Mode 0 joins fixed text pieces with token, details and value, waits on the latch for
            // each one still missing, and substitutes a fixed piece when it stays null.
            switch (this.mode) {
                case 0:
                    {
                        CountDownLatch latch = (CountDownLatch)this.ready;
                        StringBuilder builder = new StringBuilder();
                        byte[] firstPart = {};
                        transform(firstPart, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        StringBuilder afterFirst = builder.append(new String(firstPart, charset).intern());
                        // getToken may block here until both latch counts are released.
                        String token = this.getToken();
                        if (token == null) {
                            byte[] tokenFallback = {-53};
                            transform(tokenFallback, new byte[]{});
                            token = new String(tokenFallback, charset).intern();
                        }
                        StringBuilder afterToken = afterFirst.append(token);
                        byte[] secondPart = {};
                        transform(secondPart, new byte[]{});
                        StringBuilder afterSecond = afterToken.append(new String(secondPart, charset).intern());
                        // Once the latch has opened, await returns at once, so these repeated
                        // waits do not add delay.
                        if ((SessionInfo) this.session == null) {
                            latch.await();
                        }
                        SessionInfo info = (SessionInfo) this.session;
                        String details;
                        if (info != null) {
                            details = info.details;
                        } else {
                            details = null;
                        }
                        if (details == null) {
                            byte[] detailsFallback = {-120};
                            transform(detailsFallback, new byte[]{});
                            details = new String(detailsFallback, charset).intern();
                        }
                        StringBuilder afterDetails = afterSecond.append(details);
                        byte[] thirdPart = {};
                        transform(thirdPart, new byte[]{});
                        StringBuilder afterThird = afterDetails.append(new String(thirdPart, charset).intern());
                        // value is written by load; while it is null, this waits until both latch
                        // counts are released.
                        if (this.value == null) {
                            latch.await();
                        }
                        String currentValue = this.value;
                        if (currentValue == null) {
                            byte[] valueFallback = {74};
                            transform(valueFallback, new byte[]{});
                            currentValue = new String(valueFallback, charset).intern();
                        }
                        StringBuilder afterValue = afterThird.append(currentValue);
                        byte[] lastPart = {10, 69};
                        transform(lastPart, new byte[]{});
                        String result = afterValue.append(new String(lastPart, charset).intern()).toString();
                        return result;
                    }
                default:
                    return super.toString();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause; the
        // RuntimeException return type only lets callers write throw, since this method never
        // returns normally.
        throw (T) thrown;
    }
}
