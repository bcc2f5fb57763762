/*
 * Builds the login request body and supplies an in-place byte decoder that produces the request's
 * JSON key strings and error text. The constructor passes the shared request settings to
 * BaseRequest and keeps the username and two handler lists. toJson starts from the base JSON, lets
 * each handler write into its own child object, and nests those children plus the username under
 * one decoded key. Every string literal comes from decoding a byte array in place with decode and
 * then reading it as UTF-8, so decode must finish before the array is turned into a String.
 */
package app.security;

import arith.IndexMath;
import bitwise.BitMath;
import app.fonts.ProviderWrapper;
import numeric.IntOps;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialization fails with a JSONException unless a username and at least one non-empty handler
 * list are present.
 */
public final class LoginRequest2 extends BaseRequest {

    /**
     * Required by toJson; when it is null, serialization always throws.
     */
    public final String username;
    /**
     * Elements are cast to JsonResponseHandler when serialized; null elements are skipped, and the
     * list is held by reference, not copied.
     */
    public final List extraObjects;
    public final List snapObjects;

    static {
        // Each literal is decoded in place before being read as UTF-8 and interned, so the String
        // sees the decoded bytes.
        byte[] bs = {};
        decode(bs, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset).intern();
        byte[] bs1 = {};
        decode(bs1, new byte[]{});
        new String(bs1, charset).intern();
        byte[] bs2 = {};
        decode(bs2, new byte[]{});
        new String(bs2, charset).intern();
        byte[] bs3 = {};
        decode(bs3, new byte[]{});
        new String(bs3, charset).intern();
    }

    /**
     * The lists are stored as the same ArrayList objects the caller passed, so later changes by
     * the caller show up in toJson.
     */
    public LoginRequest2(AppEnvironmentProvider envProvider,
                  ProviderWrapper providerWrapper,
                  String username,
                  ArrayList extraObjects,
                  ArrayList snapObjects,
                  ObjectWrapper appInfoBlock,
                  boolean isContactless)
    {
        super(envProvider, providerWrapper, appInfoBlock, isContactless);
        this.username = username;
        this.extraObjects = extraObjects;
        this.snapObjects = snapObjects;
    }

    // Flattened decoding loop working in place on data; the state value selects the next step
    public static void decode(byte[] data, byte[] keyBytes) {
        byte[] source = data;
        byte[] key = null;
        int tail = 0;
        int offset = 0;
        int nextTail = 0;
        // Only the value of state picks the next case; each pass rewrites it, and the loop leaves
        // only through the returning case.
        int state = -894652659;
        byte[] buffer = null;
        while (true) {
            // high equals state shifted left by 24 bits, written as a product of masked parts; it
            // is mixed with state >>> 8 to derive the case label.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + high - (shifted & high);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            int fallback = 145880015;
            // These defaults are reset on every pass, so a case that sets no state continues with
            // 1298988808 and falls back to 145880015.
            state = 1298988808;
            int pending = 1;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int notNegTail = ~negTail;
                    // Picks a key byte from buffer.length and tail; the key array is changed in
                    // place, so the caller's keyBytes no longer hold their first values
                    // afterwards.
                    int index = (length | negTail) - (0x23ed3929 & notNegTail & length) + ((negTail | 0x23ed3929) & length);
                    byte current = key[index];
                    int bufferLength = buffer.length;
                    byte next = key[(bufferLength ^ notNegTail) + (negTail | bufferLength) * 2 + 1];
                    int negCurrent = (byte) 0 - (byte) current;
                    // 2*(a & ~b) - (a ^ b) equals a - b, and b is -current, so this stores next +
                    // current into key[index].
                    key[index] = (byte) ((byte) ((byte) 2 * (byte) (next & ~negCurrent)) - (byte) (next ^ negCurrent));
                    state = -34715366;
                    continue;
                }
                case -1882653318: {
                    // ~offset & 3 is 3 when offset is a multiple of 4, so top is offset + 3
                    // (offset 0 gives 3) and third, by the same trick, is offset + 2.
                    int top = offset - 1 - (offset | 0xfffffffc);
                    byte keyTop = (byte) key[top];
                    int keyTopShifted = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                    int third = offset + 3 + (-1 - offset | 0xfffffffd);
                    int keyThird = key[third] & 0xff;
                    int keyThirdShifted = keyThird * (~keyThird & 0x10000);
                    // Combines the top and third key bytes into bits 24..31 and 16..23; the second
                    // and first bytes are added next, giving a little-endian 32-bit key word.
                    int keyUpper = ~((keyTopShifted | (~keyThirdShifted | 0x45bca602)) - (keyThirdShifted & 0x45bca602 | keyTopShifted));
                    int second = IndexMath.offset(0x29123d34 & offset, offset, 1, 0x29123d35 & offset);
                    int keySecond = key[second] & 0xff;
                    int keyPartial = (~keyUpper & keySecond * (~keySecond & 0x100)) + keyUpper;
                    int keyWord = keyPartial - 1 - (~(key[offset] & 0xff) | keyPartial);
                    byte dataTop = (byte) buffer[top];
                    int dataTopShifted = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                    int dataThird = buffer[third] & 0xff;
                    int dataThirdShifted = dataThird * (~dataThird & 0x10000);
                    int dataUpper = ~((dataTopShifted | (~dataThirdShifted | 0xe56f6087)) - (dataThirdShifted & 0xe56f6087 | dataTopShifted));
                    int dataSecond = buffer[second] & 0xff;
                    int dataSecondShifted = dataSecond * (~dataSecond & 0x100);
                    int dataFirst = buffer[offset] & 0xff;
                    // The data word is assembled from the same four positions in buffer, with the
                    // same byte order as the key word.
                    int dataWord = (dataSecondShifted + dataUpper - (dataSecondShifted & dataUpper) & ~dataFirst) + dataFirst;
                    double keyValue = keyWord;
                    int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                    // a + b - 2*(a & b) is a ^ b, so xored is the key word XORed with the data
                    // word.
                    int xored = keyShifted + dataWord - (keyShifted & dataWord) * 2;
                    int result = 659933421 - (xored & 2 | -1983400303 - xored);
                    // The result goes back little-endian: low byte at offset and high byte at top,
                    // overwriting the input word.
                    buffer[offset] = (byte) result;
                    buffer[second] = (byte) (result >>> 8);
                    buffer[third] = (byte) (result >>> 16);
                    buffer[top] = (byte) (result >>> 24);
                    // (a ^ 4) + 2*(a & 4) equals a + 4, so the offset moves on one word (0 becomes
                    // 4).
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = buffer.length;
                    int negRemainder = 0 - buffer.length % 4;
                    long position = offset;
                    // limit is length minus length % 4, the end of the last whole word; for length
                    // 7 it is 4, so only bytes 0..3 are done as a word.
                    long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    // While offset is still below limit, state -826922365 repeats the word step;
                    // otherwise the fallback state takes over.
                    if (below != 0) {
                        fallback = 196573321;
                    }
                    if (below != 0) {
                        state = -826922365;
                        continue;
                    }
                    state = fallback;
                    continue;
                }
                case -625567707:
                    return;
                case 172635213: {
                    int length = buffer.length;
                    int negNext = 0 - nextTail;
                    // Reads the key byte at length - nextTail; the branch only chooses the next
                    // state, while tail is always set to nextTail.
                    double value = (byte) key[(length ^ negNext) + (length & negNext) * 2];
                    if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                        state = 196573321;
                    } else {
                        state = -34715366;
                    }
                    tail = nextTail;
                    continue;
                }
                case 614184219: {
                    int length = buffer.length;
                    int negTail = 0 - tail;
                    int combined = IntOps.combine(negTail, length);
                    int bufferLength = buffer.length;
                    // The index is length - tail, so with length 7 and tail 3 the first leftover
                    // byte is data[4]; the key byte is read at the same index.
                    byte dataByte = buffer[(bufferLength ^ negTail) + (bufferLength & negTail) * 2];
                    int keyLength = buffer.length;
                    int tailBack = 0 - negTail;
                    byte keyByte = key[(~tailBack & keyLength) * 2 - (keyLength ^ tailBack)];
                    // keyByte + dataByte - 2*(keyByte & dataByte) is keyByte ^ dataByte, so each
                    // leftover byte is XORed with its key byte.
                    buffer[BitMath.merge(length & 2 | combined, negTail * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                            - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                    // The two masks are bitwise complements, so this sum works out to tail - 1 and
                    // counts the leftover bytes down.
                    nextTail = (0xebda5001 | tail) + (0x1425affe | tail);
                    long position = tail;
                    long limit = 2;
                    // When tail is below 2, the last leftover byte is done and break goes to state
                    // -518432968; otherwise the loop continues with the default state.
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
                    }
                    if (below != 0) {
                        break;
                    }
                    continue;
                }
                case 835516413: {
                    int length = data.length;
                    // length minus this value is the word-aligned length; when it is 0 (fewer than
                    // 4 bytes) the word step is skipped and the fallback state is used.
                    int remainder = 0 - (0 - data.length % 4);
                    if ((length ^ remainder) - (~length & remainder) * 2 <= 0) {
                        pending = 0;
                    }
                    if (pending != 0) {
                        fallback = 196573321;
                    }
                    if (pending != 0) {
                        state = -826922365;
                    } else {
                        state = fallback;
                    }
                    // Bound only here, so key and buffer are null until this step has run; offset
                    // starts at the first word.
                    key = keyBytes;
                    buffer = source;
                    offset = 0;
                    continue;
                }
                case 1888416065: {
                    // The leftover count after whole words, 0 to 3; when it is 0 there is no tail
                    // work and break ends this phase.
                    nextTail = buffer.length % 4;
                    long position = nextTail;
                    long limit = 1;
                    int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                    if (below != 0) {
                        state = 196573321;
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
            // Reached only through a break from a case, which sends the next pass on to state
            // -518432968.
            state = -518432968;
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Fields written by BaseRequest come first; this class adds one nested object on top of
        // them.
        JSONObject json = super.toJson();

        String username = this.username;
        if (username != null) {

            List listObjs1 = this.snapObjects;
            List listObjs = this.extraObjects;

            // Needs at least one list that is non-null and non-empty; otherwise control drops
            // through to the exception below.
            if (listObjs != null && !listObjs.isEmpty() || listObjs1 != null && !listObjs1.isEmpty()) {

                JSONObject subJson = new JSONObject();
                if (listObjs != null && !listObjs.isEmpty()) {
                    JSONObject childJson = new JSONObject();
                    // All handlers in a list write into one shared child object, which is stored
                    // under a single decoded key.
                    for (JsonResponseHandler r : (List<JsonResponseHandler>) listObjs) {
                        if (r != null) {
                            r.handle(childJson);
                        }
                    }
                    byte[] encBytes = {};
                    decode(encBytes, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    subJson.put(new String(encBytes, charset).intern(), childJson);
                }

                if (listObjs1 != null && !listObjs1.isEmpty()) {
                    JSONObject childJson = new JSONObject();
                    for (JsonResponseHandler r : (List<JsonResponseHandler>) listObjs1) {
                        if (r != null) {
                            r.handle(childJson);
                        }
                    }
                    byte[] encBytes = {};
                    decode(encBytes, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    subJson.put(new String(encBytes, charset).intern(), childJson);
                }

                // The username always goes into the nested object, next to whichever child objects
                // were built above.
                byte[] encBytes = {};
                decode(encBytes, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                subJson.put(new String(encBytes, charset).intern(), username);
                byte[] fieldBytes = {};
                decode(fieldBytes, new byte[]{});
                // The nested object is attached to the base JSON under one more decoded key, and
                // the result is returned.
                json.put(new String(fieldBytes, charset).intern(), subJson);
                return json;
            }
        }

        // no username or no objects to send
        byte[] errBytes = {};
        decode(errBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String errMsg = new String(errBytes, charset).intern();
        // Thrown when the username is null or both lists are null or empty, with a message decoded
        // the same way as the keys.
        throw new JSONException(errMsg);
    }
}
