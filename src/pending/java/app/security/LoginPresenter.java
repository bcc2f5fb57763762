/*
 * Runs a login flow. On a login event it schedules an integrity-check task and saves the returned
 * queue's isNotReady answer under the login-state preference. It then hands a decoded string and
 * the queue to storeResult, and depending on the queue's state it flushes a message or dispatches
 * the current product id through the broadcaster. Each string the presenter passes on is built at
 * run time by decodeBytes2, which rewrites its data and key arrays in place before the bytes are
 * read as UTF-8. Both static transforms are state loops in which each pass turns the state integer
 * into a switch selector, runs one step and sets the next state.
 */
package app.security;

import arith.TermMixer;
import bitwise.MaskOps;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;
import mixing.WordMixer;
import sums.SumOps;

import java.nio.charset.StandardCharsets;

/**
 * Holds the client used to write the login-state preference and the broadcaster whose product-id
 * source is read on each event. Both are final and set once by the constructor.
 */
public final class LoginPresenter extends BaseService {
    static {
        // Runs the byte transform once when the class loads and interns the UTF-8 result without
        // keeping it.
        byte[] bArr = new byte[0];
        decodeBytes2(bArr, new byte[0]);
        new String(bArr, StandardCharsets.UTF_8).intern();
    }

    public LoginPresenter(ClientProvider provider, g1_2 client, LoginBroadcaster broadcaster) {
        // The provider goes only to the superclass; this class keeps just the client and the
        // broadcaster.
        super(provider);
        this.client = client;
        this.store2 = broadcaster;
    }

    public final g1_2 client;

    public final LoginBroadcaster store2;

    @Override
    public final void onLoginEvent(LoginActivity activity) {
        // Schedules the integrity check with this presenter and the activity. The returned queue
        // is consulted for every decision below.
        TaskQueue serialQueue = BaseService.schedule(new IntegrityCheckTask(1, this, activity));
        ProductIdProvider productIds = this.store2.productIds;
        productIds.getProductId();
        // The stored flag is the queue's isNotReady result at this moment, and it is written
        // before storeResult runs.
        boolean loggedIn = serialQueue.isNotReady();
        this.client.g(PrefKeys.LOGIN_STATE, loggedIn);
        byte[] bArr = new byte[0];
        decodeBytes2(bArr, new byte[0]);
        // Each string is rebuilt by transforming a new byte array and reading it as UTF-8.
        // Interning returns the pooled instance, so repeated events share one String object.
        storeResult(new String(bArr, StandardCharsets.UTF_8).intern(), serialQueue);
        // isNotReady is asked again rather than reusing loggedIn, so the flush follows the queue's
        // answer after storeResult.
        if (serialQueue.isNotReady()) {
            byte[] bArr2 = new byte[0];
            decodeBytes2(bArr2, new byte[0]);
            String message = new String(bArr2, StandardCharsets.UTF_8).intern();
            productIds.getProductId();
            flushIfChanged(message);
        }
        // This check is independent of the one above, so a single event can both flush and
        // dispatch.
        if (serialQueue.shouldBlock()) {
            // The product id is an Integer and is passed to dispatch without unboxing.
            Integer productId = productIds.getProductId();
            byte[] bArrC = new byte[0];
            decodeBytes2(bArrC, new byte[0]);
            this.store2.dispatch(productId, new String(bArrC, StandardCharsets.UTF_8).intern());
        }
    }

    @Override public final void onCancel() {
        this.store2.productIds.getProductId();
    }

    public final void submitInput(String str) {
        byte[] bArr = new byte[0];
        decodeBytes2(bArr, new byte[0]);
        String str2 = new String(bArr, StandardCharsets.UTF_8).intern();
        // Pairs the caller's input with a decoded string and hands both to addPendingPair.
        addPendingPair(str, str2);}



    // Transforms data and key in place; the control flow is flattened into a state machine.
    public static void decodeBytes2(byte[] data, byte[] key) {
        // source refers to the caller's array, not a copy, so the word and tail steps write
        // straight into data. keyBytes later refers to key in the same way.
        byte[] source = data;
        byte[] keyBytes = null;
        int index = 0;
        int wordIndex = 0;
        int tailStart = 0;
        int state = -894652659;
        byte[] target = null;
        while (true) {
            // mixed equals state << 24, and OR-ing it with state >>> 8 rotates state right by 8
            // bits. A constant is then added, so the selector is a fixed function of state.
            int mixed = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int combined = shifted + mixed - (shifted & mixed);
            int scrambled = (combined ^ 0x56e7650f) + (combined & 0x56e7650f) * 2;
            // These defaults apply to any case that does not overwrite them, because they are
            // reset on every pass.
            int nextState = 145880015;
            state = 1298988808;
            int flag = 1;
            switch (scrambled - 1434379843 + (~scrambled & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // Tail key step. previous is read at target.length - index, since (x ^ ~y)
                        // + 2(x | y) + 1 reduces to x + y. The key byte at pos becomes previous
                        // minus the negated current byte, which is their sum modulo 256.
                        int length = target.length;
                        int negIndex = 0 - index;
                        int invertedIndex = ~negIndex;
                        int pos = (length | negIndex) - (0x23ed3929 & invertedIndex & length) + ((negIndex | 0x23ed3929) & length);
                        byte current = keyBytes[pos];
                        int targetLength = target.length;
                        byte previous = keyBytes[(targetLength ^ invertedIndex) + (negIndex | targetLength) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        keyBytes[pos] = (byte) ((byte) ((byte) 2 * (byte) (previous & ~negCurrent)) - (byte) (previous ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        // pos3 and pos2 reduce to wordIndex + 3 and wordIndex + 2 because
                        // wordIndex is a multiple of 4 here. For example, wordIndex 8 gives 8 - 1
                        // - (8 | ~3) = 11.
                        int pos3 = wordIndex - 1 - (wordIndex | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[pos3];
                        // Multiplying by 0x1000000, 0x10000 and 0x100 (the masked terms equal
                        // these for byte values) places bytes at bits 24, 16 and 8. This builds a
                        // little-endian word from four consecutive key bytes, and the same pattern
                        // is repeated for target below.
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int pos2 = wordIndex + 3 + (-1 - wordIndex | 0xfffffffd);
                        int keyByte2 = keyBytes[pos2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyMid | 0x45bca602)) - (keyMid & 0x45bca602 | keyHigh));
                        int pos1 = TermMixer.combine(0x29123d34 & wordIndex, wordIndex, 1, 0x29123d35 & wordIndex);
                        int keyByte1 = keyBytes[pos1] & 0xff;
                        int keyPartial = (~keyUpper & keyByte1 * (~keyByte1 & 0x100)) + keyUpper;
                        int keyWord = keyPartial - 1 - (~(keyBytes[wordIndex] & 0xff) | keyPartial);
                        byte dataTop = (byte) target[pos3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = target[pos2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataMid | 0xe56f6087)) - (dataMid & 0xe56f6087 | dataHigh));
                        int dataByte1 = target[pos1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = target[wordIndex] & 0xff;
                        int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
                        double keyAsDouble = keyWord;
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // xored is shiftedKey XOR dataWord, written in the form a + b - 2(a & b).
                        int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int result = 659933421 - (xored & 2 | -1983400303 - xored);
                        // The 32-bit result is stored back little-endian over the same four bytes,
                        // with its lowest byte at wordIndex.
                        target[wordIndex] = (byte) result;
                        target[pos1] = (byte) (result >>> 8);
                        target[pos2] = (byte) (result >>> 16);
                        target[pos3] = (byte) (result >>> 24);
                        // (w ^ 4) + 2(w & 4) equals w + 4, which advances one word.
                        wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long current = wordIndex;
                        // limit is length minus length % 4, so only whole words are processed. For
                        // example, length 10 stops this step at 8 and leaves two tail bytes.
                        long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                        // less is 1 exactly when wordIndex < limit, taken from the sign bit of the
                        // -1/0/1 comparison.
                        int less = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (less != 0) {
                            nextState = 196573321;
                        }
                        if (less != 0) {
                            state = -826922365;
                            continue;
                        }
                        state = nextState;
                        continue;
                    }
                case -625567707:
                    return;
                case 172635213:
                    {
                        int length = target.length;
                        int negTail = 0 - tailStart;
                        // Reads the key byte at length - tailStart, then sets index to tailStart
                        // so the tail step works on position length - index.
                        double keyValue = (byte) keyBytes[(length ^ negTail) + (length & negTail) * 2];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = 196573321;
                        } else {
                            state = -34715366;
                        }
                        index = tailStart;
                        continue;
                    }
                case 614184219:
                    {
                        int length = target.length;
                        int negIndex = 0 - index;
                        int merged = MaskOps.merge(negIndex, length);
                        int dataLength = target.length;
                        // Reads data at length - index. The key offset (~b & n) * 2 - (n ^ b) also
                        // equals n - b, which is the same position.
                        byte dataByte = target[(dataLength ^ negIndex) + (dataLength & negIndex) * 2];
                        int keyLength = target.length;
                        int back = 0 - negIndex;
                        byte keyByte = keyBytes[(~back & keyLength) * 2 - (keyLength ^ back)];
                        // The tail byte becomes key XOR data, in the a + b - 2(a & b) form.
                        target[SumOps.fold(length & 2 | merged, negIndex * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants are bitwise complements, so (A | i) + (~A | i) is i -
                        // 1. For example, index 3 gives 2.
                        tailStart = (0xebda5001 | index) + (0x1425affe | index);
                        long current = index;
                        long limit = 2;
                        // Below 2, the case breaks out of the switch and takes the shared
                        // assignment after it. Otherwise it continues with the default state set
                        // at the top of the pass.
                        int less = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (less != 0) {
                            state = 196573321;
                        }
                        if (less != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    {
                        int length = data.length;
                        // (length ^ r) - 2(~length & r) is length - r, so flag clears when data
                        // holds no whole 4-byte word (length 3 gives 3 - 3 = 0). In both cases key
                        // and target are bound and wordIndex is reset.
                        int remainder = 0 - (0 - data.length % 4);
                        if ((length ^ remainder) - (~length & remainder) * 2 <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            nextState = 196573321;
                        }
                        if (flag != 0) {
                            state = -826922365;
                        } else {
                            state = nextState;
                        }
                        keyBytes = key;
                        target = source;
                        wordIndex = 0;
                        continue;
                    }
                case 1888416065:
                    {
                        // tailStart is the number of bytes after the last whole word, from 0 to 3.
                        // less is set when that number is 0.
                        tailStart = target.length % 4;
                        long current = tailStart;
                        long limit = 1;
                        int less = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (less != 0) {
                            state = 196573321;
                        }
                        if (less != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Any unmatched selector resets state to a fixed value and loops again.
                    state = 196573321;
                    continue;
            }
            // Only cases that break out of the switch reach this assignment.
            state = -518432968;
        }
    }

    // Counterpart of decodeBytes2 with its own state constants and arithmetic.
    public static void decodeBytesAlt(byte[] data, byte[] key) {
        // As in decodeBytes2, writes go straight into the caller's data and key arrays.
        byte[] source = data;
        byte[] keyBytes = null;
        int state = 1516727821;
        int index = 0;
        int wordIndex = 0;
        int tailStart = 0;
        byte[] target = null;
        while (true) {
            // mixed is state << 24 and is merged with state >>> 8 through TermMixer before a
            // constant is added, so the selector depends only on state.
            int mixed = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int combined = TermMixer.combine(0x26cc2060 & ~mixed & shifted, shifted, mixed, (mixed | 0x26cc2060) & shifted);
            int scrambled = (combined ^ 0x264c5215) + (combined & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            switch (~scrambled + (scrambled | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negIndex = 0 - index;
                        // pos reduces to target.length - index. The new key byte 2(p | c) - (p ^
                        // c) equals p + c modulo 256.
                        int pos = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[pos];
                        int targetLength = target.length;
                        int back = 0 - negIndex;
                        int orValue = back | targetLength;
                        byte previous = keyBytes[WordMixer.combine(back, 2, orValue, targetLength ^ back ^ orValue)];
                        keyBytes[pos] = (byte) ((byte) ((byte) 2 * (byte) (previous | current)) - (byte) (previous ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // Counts the bytes left after the last whole word. When there are none,
                        // state is set and the loop goes on; otherwise the case breaks to the
                        // shared reset.
                        tailStart = target.length % 4;
                        long current = tailStart;
                        long limit = 1;
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int pos3 = TermMixer.combine(0xb82b9fa4 & wordIndex, wordIndex, 3, 0xb82b9fa7 & wordIndex);
                        byte keyTop = (byte) keyBytes[pos3];
                        int keyHigh = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int indexMinusOne = wordIndex - 1;
                        // For a word-aligned wordIndex, pos2 and pos1 reduce to wordIndex + 2 and
                        // wordIndex + 1. For example, wordIndex 4 gives 3 - (4 | ~1) = 5 for pos1.
                        int pos2 = indexMinusOne - (wordIndex | 0xfffffffd);
                        int keyByte2 = keyBytes[pos2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = IntMixer.combine(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int pos1 = indexMinusOne - (wordIndex | 0xfffffffe);
                        int keyByte1 = keyBytes[pos1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = keyBytes[wordIndex] & 0xff;
                        int keyWord = IntMixer.combine(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                        byte dataTop = (byte) target[pos3];
                        int dataHigh = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataByte2 = target[pos2] & 0xff;
                        int dataUpper = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                        int dataByte1 = target[pos1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                        int dataByte0 = target[wordIndex] & 0xff;
                        int dataWord = ~((~dataPartial | 0x557285b4 | dataByte0) - (dataPartial & 0x557285b4 | dataByte0));
                        double keyAsDouble = keyWord;
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        int adjusted = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // result is adjusted XOR dataWord in the a + b - 2(a & b) form, and it is
                        // stored back little-endian at the same four positions.
                        int result = adjusted + dataWord - (adjusted & dataWord) * 2;
                        target[wordIndex] = (byte) result;
                        target[pos1] = (byte) (result >>> 8);
                        target[pos2] = (byte) (result >>> 16);
                        target[pos3] = (byte) (result >>> 24);
                        // Advances wordIndex by 4 to the next word.
                        wordIndex = (wordIndex ^ 4) + (wordIndex & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long current = wordIndex;
                        long limit = SumOps.fold(length & 2 | MaskOps.merge(negRemainder, length), negRemainder * 3);
                        int less = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        // less chooses the next state directly. When it is 0, a different state
                        // replaces it before the next pass.
                        state = less != 0 ? -1605440657 : -365117735;
                        if (less != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        // (length ^ ~r) + 2(length | r) + 1 reduces to length + r, which is length
                        // minus length % 4. So flag is 0 when data has no whole word.
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        target = source;
                        wordIndex = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negIndex = 0 - index;
                        int back = 0 - negIndex;
                        int dataLength = target.length;
                        // The data, key and destination positions all reduce to target.length -
                        // index, so one tail byte is read and rewritten in place. For example,
                        // length 10 with index 2 touches byte 8.
                        byte dataByte = target[(dataLength | negIndex) * 2 - (dataLength ^ negIndex)];
                        int keyLength = target.length;
                        byte keyByte = keyBytes[(negIndex ^ keyLength) + (keyLength & negIndex) * 2];
                        // (k - d) + 2(~k & d) equals k XOR d, so the tail byte becomes key XOR
                        // data.
                        target[(length ^ back) - (~length & back) * 2] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        tailStart = c_2.a(index, 3, ~index * 2);
                        long current = index;
                        long limit = 2;
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negTail = 0 - tailStart;
                        double keyValue = (byte) keyBytes[(length | negTail) - (0x9dab291 & ~negTail & length) + ((negTail | 0x9dab291) & length)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        // index takes tailStart, so the following tail steps address position
                        // length - index.
                        index = tailStart;
                        continue;
                    }
                default:
                    // Unmatched selectors fall through to the shared state reset below.
                    break;
            }
            // Every break, including the one from default, resumes the loop with this state.
            state = -365117735;
        }
    }
}
