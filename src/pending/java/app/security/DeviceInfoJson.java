/*
 * Builds a JSONObject from a DeviceSecurityInfo snapshot. Key names come from this class's decode
 * and status strings from DeviceSecurityInfo.decode; both rewrite byte arrays in place before they
 * are read as UTF-8. toJson reads the helpers and flags held by the info object, picks one status
 * string per condition, and nests a second object of system properties under its own key. decode
 * handles whole four-byte words and leftover tail bytes in separate cases, and a state value picks
 * the next case.
 */
package app.security;

import android.app.KeyguardManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import arith.IndexMixer;
import bitwise.BitMixer;
import wordops.WordMixer;

public final class DeviceInfoJson {
    /**
     * The only JSONException source here is the put calls; every call decodes its key arrays
     * afresh.
     */
    public static JSONObject toJson(DeviceSecurityInfo info) throws JSONException {
        JSONObject json = new JSONObject();
        Charset charset = StandardCharsets.UTF_8;
        byte[] screenLockKey = {};
        // The key name is whatever bytes decode leaves in the array, not the array literal as
        // written.
        decode(screenLockKey, new byte[]{});
        String screenLockName = new String(screenLockKey, charset).intern();
        String screenLockStatus;
        // A null keyguard helper gets its own status string instead of failing, so a screen-lock
        // entry is still written.
        if (info.keyguardHelper == null) {
            byte[] value = {};
            DeviceSecurityInfo.decode(value, new byte[]{});
            screenLockStatus = new String(value, charset);
        } else if (((KeyguardManager) info.keyguardHelper.service).isDeviceSecure()) {
            byte[] value = {};
            DeviceSecurityInfo.decode(value, new byte[]{});
            screenLockStatus = new String(value, charset);
        } else {
            byte[] value = {};
            DeviceSecurityInfo.decode(value, new byte[]{});
            screenLockStatus = new String(value, charset);
        }
        // The screen-lock entry is written unconditionally, unlike the location and patch entries,
        // which are skipped when their value is null.
        json.put(screenLockName, screenLockStatus.intern());
        // Stays null when there is no permission helper or getStatusCode throws SecurityException;
        // the location key is then left out.
        String locationPermission = null;
        if (info.permissionHelper != null) {
            try {
                // Codes 1 and 12 share one branch; 0 and 11 each have their own, and any other
                // code goes to the default branch.
                switch (info.permissionHelper.getStatusCode()) {
                    case 0: {
                        byte[] value = {};
                        DeviceSecurityInfo.decode(value, new byte[]{});
                        locationPermission = new String(value, charset).intern();
                        break;
                    }
                    case 1: 
                    case 12: {
                        byte[] value = {};
                        DeviceSecurityInfo.decode(value, new byte[]{});
                        locationPermission = new String(value, charset).intern();
                        break;
                    }
                    case 11: {
                        byte[] value = {};
                        DeviceSecurityInfo.decode(value, new byte[]{});
                        locationPermission = new String(value, charset).intern();
                        break;
                    }
                    default: {
                        byte[] value = {};
                        DeviceSecurityInfo.decode(value, new byte[]{});
                        locationPermission = new String(value, charset).intern();
                    }
                }
            }
            catch (SecurityException securityException) {}
        }
        if (locationPermission != null) {
            byte[] locationKey = {};
            decode(locationKey, new byte[]{});
            json.put(new String(locationKey, charset).intern(), locationPermission);
        }
        byte[] stateKey = {};
        decode(stateKey, new byte[]{});
        // Unlike the keyguard and permission helpers, playServicesHelper is not null-checked, so
        // it must be set before toJson runs or this line throws NullPointerException.
        json.put(new String(stateKey, charset).intern(), info.playServicesHelper.currentState().toString());
        byte[] adbKey = {};
        decode(adbKey, new byte[]{});
        // adbEnabled is stored as its string form, such as "true", while the next two flags are
        // passed to put as they are.
        json.put(new String(adbKey, charset).intern(), String.valueOf(info.adbEnabled));
        byte[] playServicesKey = {};
        decode(playServicesKey, new byte[]{});
        json.put(new String(playServicesKey, charset).intern(), info.playServicesAvailable);
        byte[] superuserKey = {};
        decode(superuserKey, new byte[]{});
        json.put(new String(superuserKey, charset).intern(), info.superuserPackagePresent);
        // Property entries go into a separate object that is attached under its own key only after
        // all six are filled.
        JSONObject props = new JSONObject();
        byte[] hardwareKey = {};
        decode(hardwareKey, new byte[]{});
        // JSONObject.put removes the key when the value is null, so a null property field leaves
        // its entry absent.
        props.put(new String(hardwareKey, charset).intern(), info.hardwareProp);
        byte[] platformKey = {};
        decode(platformKey, new byte[]{});
        props.put(new String(platformKey, charset).intern(), info.platformProp);
        byte[] buildKey = {};
        decode(buildKey, new byte[]{});
        props.put(new String(buildKey, charset).intern(), info.buildProp);
        byte[] kernelKey = {};
        decode(kernelKey, new byte[]{});
        props.put(new String(kernelKey, charset).intern(), info.kernelVersion);
        byte[] debugKey = {};
        decode(debugKey, new byte[]{});
        props.put(new String(debugKey, charset).intern(), info.debugProp);
        byte[] testKeysKey = {};
        decode(testKeysKey, new byte[]{});
        props.put(new String(testKeysKey, charset).intern(), info.testKeysProp);
        byte[] propsKey = {};
        decode(propsKey, new byte[]{});
        json.put(new String(propsKey, charset).intern(), props);
        String securityPatch = info.securityPatch;
        if (securityPatch != null) {
            byte[] patchKey = {};
            decode(patchKey, new byte[]{});
            json.put(new String(patchKey, charset).intern(), securityPatch);
        }
        return json;
    }

    static {
        // Runs once when the class is initialized, so every decode call here finishes before
        // toJson can run.
        byte[] bytes = {};
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
        bytes = new byte[0];
        DeviceInfoJson.decode(bytes, new byte[0]);
        new String(bytes, StandardCharsets.UTF_8).intern();
    }

    /**
     * Transforms {@code data} in place using {@code key}; the control flow is flattened
     * into a state machine driven by {@code state}.
     */
    public static void decode(byte[] data, byte[] key) {
        // source and target both alias data, so every write below lands in the caller's array.
        byte[] source = data;
        // keyBytes is bound to the caller's key array, so the case that writes into keyBytes
        // changes the caller's key.
        byte[] keyBytes = null;
        // Starting state. The loop returns normally only from case 1870596681; a break or an
        // unmatched value reaches the reset after the switch.
        int state = -1003175592;
        // tailCount is first data.length % 4 and then counts down; tailIndex is the tail position
        // being handled; offset is the start of the current four-byte word.
        int tailCount = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] target = null;
        while (true) {
            // Each pass maps state to a case label through fixed arithmetic, so a given state
            // always reaches the same case and case order in the source is not run order.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = ~((~shifted | 0xbeb383ec | highBit) - (shifted & 0xbeb383ec | highBit));
            int mixed = -1171264002 - (folded & 2 | -130029571 - folded);
            switch (0xbdd888e4 ^ ~mixed + (mixed | 1) * 2) {
                case -1922532006: {
                    int length = target.length;
                    int negTail = 0 - tailCount;
                    double probe = keyBytes[IndexMixer.mix(length & 2 | BitMixer.fold(negTail, length), negTail * 3)];
                    // Every comparison with NaN is false in Java, so this expression is 1 and
                    // state is set to 935800592.
                    if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                        state = -1671996003;
                    } else {
                        state = 935800592;
                    }
                    // tailIndex takes the current tailCount; the tail cases then read and write at
                    // target.length - tailIndex.
                    tailIndex = tailCount;
                    continue;
                }
                case -1486048729: {
                    int length = data.length;
                    // remainder is data.length % 4, so the test computes length minus remainder;
                    // for a 10-byte array, 10 - 2 = 8 > 0, meaning at least one whole word exists.
                    int remainder = 0 - (0 - data.length % 4);
                    int hasWords;
                    if ((length & ~remainder) - (~length & remainder) <= 0) {
                        hasWords = 0;
                    } else {
                        hasWords = 1;
                    }
                    state = hasWords != 0 ? -1515449616 : 935800592;
                    // With no whole word (length 0 to 3), state is overridden so the word case is
                    // skipped.
                    if (hasWords == 0) {
                        state = -10521562;
                    }
                    // These bindings are made on both branches, and offset restarts at 0.
                    keyBytes = key;
                    target = source;
                    offset = 0;
                    continue;
                }
                case -497756741: {
                    int length = target.length;
                    int negIndex = 0 - tailIndex;
                    // keyIndex reduces to length + negIndex, that is target.length - tailIndex;
                    // the key byte there is rewritten from itself and another key byte.
                    int keyIndex = (length | negIndex) * 2 - (length ^ negIndex);
                    byte current = keyBytes[keyIndex];
                    int lengthAgain = target.length;
                    byte other = keyBytes[(negIndex | lengthAgain) - (0x45569591 & ~negIndex & lengthAgain) + ((negIndex | 0x45569591) & lengthAgain)];
                    keyBytes[keyIndex] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) ((byte) 2 * (byte) (other | current))) + (byte) 1);
                    // break leads to the reset after the switch.
                    break;
                }
                case 256719606: {
                    // For a word-aligned offset, offset | 0xfffffffc is -4, so byte3Index is
                    // offset + 3; offset 8 gives 11.
                    int byte3Index = offset - 1 - (offset | 0xfffffffc);
                    byte keyByte3 = keyBytes[byte3Index];
                    // The bit-24 arithmetic reduces to keyByte3 << 24 for negative and
                    // non-negative bytes alike; keyMid and keyLow likewise equal keyByte2 << 16
                    // and keyByte1 << 8.
                    int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                    int offsetPlusTwo = offset + 2;
                    // offset & 2 is 0 for aligned offsets, so byte2Index is offset + 2; byte1Index
                    // below is offset + 1, because ~offset is odd and OR with 0xfffffffe gives -1.
                    int byte2Index = offsetPlusTwo - (offset & 2);
                    int keyByte2 = keyBytes[byte2Index] & 0xff;
                    int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                    int keyUpper = QuadMixer.combine(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                    int byte1Index = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                    int keyByte1 = keyBytes[byte1Index] & 0xff;
                    int keyLow = keyByte1 * (~keyByte1 & 0x100);
                    int keyUpperThree = keyLow - 1 - (~keyUpper | keyLow);
                    // The key is read at the same four positions as the data, so keyBytes must be
                    // at least offset + 4 long or this throws ArrayIndexOutOfBoundsException.
                    int keyByte0 = keyBytes[offset] & 0xff;
                    int keyWord = ~((keyByte0 | (~keyUpperThree | 0xd2faa664)) - (keyUpperThree & 0xd2faa664 | keyByte0));
                    byte dataByte3 = target[byte3Index];
                    // Reduces to dataByte3 << 24; dataMid and dataLow below are dataByte2 << 16
                    // and dataByte1 << 8.
                    int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                    int dataByte2 = target[byte2Index] & 0xff;
                    int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                    int dataByte1 = target[byte1Index] & 0xff;
                    int dataLow = dataByte1 * (~dataByte1 & 0x100);
                    int dataByte0 = target[offset] & 0xff;
                    double keyProbe = keyWord;
                    // The NaN comparison gives 1, and 1 >>> 31 is 0, so shiftedKey equals keyWord.
                    int shiftedKey = keyWord << ((keyProbe < Double.NaN ? -1 : keyProbe == Double.NaN ? 0 : 1) >>> 31);
                    int dataStep1 = -659933419 - (1983400305 - dataHigh | dataHigh & 2);
                    int dataStep2 = (dataStep1 ^ ~dataMid) + (dataStep1 | dataMid) * 2 + 1;
                    int dataStep3 = (dataStep2 ^ dataByte0) + (dataStep2 & dataByte0) * 2;
                    int dataWord = (dataStep3 | dataLow) - (0x8249843b & ~dataLow & dataStep3) + ((dataLow | 0x8249843b) & dataStep3);
                    // WordMixer.blend combines the key and data words, and the result is written
                    // back low byte first at offset through offset + 3.
                    int mixedWord = WordMixer.blend(shiftedKey | dataWord, shiftedKey, dataWord);
                    target[offset] = (byte) mixedWord;
                    target[byte1Index] = (byte) (mixedWord >>> 8);
                    target[byte2Index] = (byte) (mixedWord >>> 16);
                    target[byte3Index] = (byte) (mixedWord >>> 24);
                    // (offset ^ 4) + (offset & 4) * 2 equals offset + 4 for aligned offsets:
                    // offset 4 gives 0 + 8 = 8.
                    offset = (offset ^ 4) + (offset & 4) * 2;
                    int length = target.length;
                    int negRemainder = 0 - target.length % 4;
                    long offsetLong = offset;
                    // limit is length + negRemainder, i.e. length - length % 4; for length 10 the
                    // words start at 0 and 4 and the loop stops when offset reaches 8.
                    long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                    // Shifting the -1/0/1 comparison right by 31 keeps only the sign, so moreWords
                    // is 1 exactly when offset < limit.
                    int moreWords = (offsetLong < limit ? -1 : offsetLong == limit ? 0 : 1) >>> 31 & 1;
                    if (moreWords != 0) {
                        state = -1515449616;
                    } else {
                        state = 935800592;
                    }
                    if (moreWords != 0) {
                        continue;
                    }
                    state = -10521562;
                    continue;
                }
                case 1429728656: {
                    // tailCount is 0 to 3; tailEmpty is 1 only when it is 0, which picks a
                    // different next state from the 1-to-3 case.
                    tailCount = target.length % 4;
                    long tailLong = tailCount;
                    long one = 1;
                    int tailEmpty = 1 & (tailLong < one ? -1 : tailLong == one ? 0 : 1) >>> 31;
                    if (tailEmpty != 0) {
                        state = -1216566512;
                    } else {
                        state = 935800592;
                    }
                    if (tailEmpty != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                case 1870596681:
                    // The only normal exit from the loop.
                    return;
                case 1879000533: {
                    int length = target.length;
                    int negIndex = 0 - tailIndex;
                    int index = 0 - negIndex;
                    int indexOrLength = index | length;
                    int lengthAgain = target.length;
                    // The read, the write and the key byte all reduce to position target.length -
                    // tailIndex; for length 10 and tailIndex 2 that is byte 8.
                    byte dataByte = target[(index ^ lengthAgain) - (~lengthAgain & index) * 2];
                    int lengthThird = target.length;
                    byte keyByte = keyBytes[(negIndex | lengthThird) * 2 - (lengthThird ^ negIndex)];
                    target[indexOrLength - index * 2 + (length ^ index ^ indexOrLength)] = (byte) ((byte) ~keyByte
                            + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                    // ~tailIndex + tailIndex * 2 is tailIndex - 1, so tailCount drops by one per
                    // tail byte.
                    tailCount = ~tailIndex + tailIndex * 2;
                    long indexLong = tailIndex;
                    long two = 2;
                    // belowTwo is 1 while tailIndex < 2, so tailIndex 1 takes a different branch
                    // from larger indexes.
                    int belowTwo = 1 & (indexLong < two ? -1 : indexLong == two ? 0 : 1) >>> 31;
                    if (belowTwo != 0) {
                        state = -1216566512;
                    } else {
                        state = 935800592;
                    }
                    if (belowTwo != 0) {
                        continue;
                    }
                    state = -1058029970;
                    continue;
                }
                default:
                    break;
            }
            // Reached after a break or an unmatched label; the next pass runs from state
            // 935800592.
            state = 935800592;
        }
    }
}
