/*
 * Persists a public key through SecurePrefsStore as a Base64 string of its encoded bytes, and
 * rebuilds it with KeyFactory from an X.509 key spec. The entry names and the algorithm name are
 * produced by decodeBytes, then read as UTF-8 and interned. decodeBytes is a static state machine
 * that rewrites a byte array in place against a key, four bytes at a time and then the trailing
 * bytes. loadPublicKey returns null when the store lacks its entry or when rebuilding the key
 * throws.
 */
package app.security;

import android.util.Base64;

import com.nornetia.qram.feature.login.LoginActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import bitops.BitOps;
import intmath.IntMath;
import mixing.Mix;

public final class PublicKeyManager {
    /**
     * Created from the activity in the constructor. uploadPublicKey writes through it, and
     * loadPublicKey reads through it.
     */
    public final SecurePrefsStore keyStorage;

    static {
        // Runs decodeBytes on two fresh arrays when the class is loaded and interns the UTF-8
        // strings built from them.
        byte[] first = {};
        decodeBytes(first, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(first, charset).intern();
        byte[] second = {};
        decodeBytes(second, new byte[]{});
        new String(second, charset).intern();
    }

    public PublicKeyManager(LoginActivity activity) {
        keyStorage = new SecurePrefsStore(activity);
    }

    /**
     * Transforms {@code data} in place with {@code key}: whole 4-byte words first, then the trailing bytes.
     */
    public static void decodeBytes(byte[] data, byte[] key) {
        // source keeps the caller's array so the setup case can bind buffer to it; every write
        // lands in that array.
        byte[] source = data;
        byte[] keyBuffer = null;
        // Starting state. The whole selector derivation is in the switch expression and depends
        // only on state, and each case stores the next state.
        int state = -1003175592;
        int remainder = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] buffer = null;
        while (true) {
            int stateHigh = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateShifted = state >>> 8;
            int stateFolded = ~((~stateShifted | 0xbeb383ec | stateHigh) - (stateShifted & 0xbeb383ec | stateHigh));
            int stateMixed = -1171264002 - (stateFolded & 2 | -130029571 - stateFolded);
            // The selector XORs a constant with ~x + 2*(x | 1) of the folded state, so each
            // transition is fixed entirely by the state value a case leaves behind.
            switch (0xbdd888e4 ^ ~stateMixed + (stateMixed | 1) * 2) {
                // keyValue compared with NaN yields 1, never -1, so the else branch always sets
                // state 935800592. tailIndex takes remainder as the count of trailing bytes still
                // to process.
                case -1922532006:
                    {
                        int length = buffer.length;
                        int negRemainder = 0 - remainder;
                        double keyValue = (byte) keyBuffer[IntMath.fold(length & 2 | BitOps.merge(negRemainder, length), negRemainder * 3)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            state = -1671996003;
                        } else {
                            state = 935800592;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                // Setup step. (length & ~tail) - (~length & tail) reduces to length - length % 4:
                // 3 bytes give 0 and no whole words, while 10 bytes give 8. keyBuffer, buffer and
                // offset are bound before the chosen state runs.
                case -1486048729:
                    {
                        int length = data.length;
                        int tail = 0 - (0 - data.length % 4);
                        int hasFullWords;
                        if ((length & ~tail) - (~length & tail) <= 0) {
                            hasFullWords = 0;
                        } else {
                            hasFullWords = 1;
                        }
                        state = hasFullWords != 0 ? -1515449616 : 935800592;
                        if (hasFullWords == 0) {
                            state = -10521562;
                        }
                        keyBuffer = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                // Both indices resolve to length - tailIndex. (k ^ ~k) is -1, so -1 + 2*(k | k) +
                // 1 is 2k, and the key byte is doubled modulo 256 in the caller's key array. The
                // break then sets state 935800592.
                case -497756741:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailIndex;
                        int keyIndex = (length | negTail) * 2 - (length ^ negTail);
                        byte keyByte = keyBuffer[keyIndex];
                        int readLength = buffer.length;
                        byte pairedByte = keyBuffer[(negTail | readLength) - (0x45569591 & ~negTail & readLength) + ((negTail | 0x45569591) & readLength)];
                        keyBuffer[keyIndex] = (byte) ((byte) ((byte) (pairedByte ^ ~keyByte) + (byte) ((byte) 2 * (byte) (pairedByte | keyByte))) + (byte) 1);
                        break;
                    }
                // Word step. Since offset is a multiple of 4, offset | 0xfffffffc is -4 and
                // ~offset | 0xfffffffe is -1. That gives index3 = offset+3, index2 = offset+2 and
                // index1 = offset+1; for offset 4 these are 7, 6 and 5.
                case 256719606:
                    {
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte key3 = (byte) keyBuffer[index3];
                        int key3High = (key3 & 0x1000000) * (key3 | 0x1000000) + (key3 & 0xfeffffff) * (~key3 & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int index2 = offsetPlusTwo - (offset & 2);
                        int key2 = keyBuffer[index2] & 0xff;
                        int key2Shifted = key2 * (~key2 & 0x10000);
                        int keyPartial = BitMerge.merge(key2Shifted, key3High, 1, -1 - key2Shifted | -1 - key3High);
                        int index1 = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int key1 = keyBuffer[index1] & 0xff;
                        int key1Shifted = key1 * (~key1 & 0x100);
                        int keyPartial2 = key1Shifted - 1 - (~keyPartial | key1Shifted);
                        int key0 = keyBuffer[offset] & 0xff;
                        int keyWord = ~((key0 | (~keyPartial2 | 0xd2faa664)) - (keyPartial2 & 0xd2faa664 | key0));
                        byte data3 = (byte) buffer[index3];
                        int data3High = (data3 & 0x1000000) * (data3 | 0x1000000) + (data3 & 0xfeffffff) * (~data3 & 0x1000000);
                        int data2 = buffer[index2] & 0xff;
                        int data2Shifted = data2 * (~data2 & 0x10000);
                        int data1 = buffer[index1] & 0xff;
                        int data1Shifted = data1 * (~data1 & 0x100);
                        int data0 = buffer[offset] & 0xff;
                        double keyWordValue = keyWord;
                        // The NaN comparison yields 1, and 1 >>> 31 is 0, so shiftedKey equals
                        // keyWord.
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int dataPartial = -659933419 - (1983400305 - data3High | data3High & 2);
                        int dataPartial2 = (dataPartial ^ ~data2Shifted) + (dataPartial | data2Shifted) * 2 + 1;
                        int dataPartial3 = (dataPartial2 ^ data0) + (dataPartial2 & data0) * 2;
                        int dataWord = (dataPartial3 | data1Shifted) - (0x8249843b & ~data1Shifted & dataPartial3) + ((data1Shifted | 0x8249843b) & dataPartial3);
                        // Mix.combine merges the key word and the data word. The result is stored
                        // back least significant byte first over the same four positions.
                        int mixedWord = Mix.combine(shiftedKey | dataWord, shiftedKey, dataWord);
                        buffer[offset] = (byte) mixedWord;
                        buffer[index1] = (byte) (mixedWord >>> 8);
                        buffer[index2] = (byte) (mixedWord >>> 16);
                        buffer[index3] = (byte) (mixedWord >>> 24);
                        // (x ^ 4) + 2*(x & 4) equals x + 4, moving to the next word.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long current = offset;
                        // (a | b)*2 - (a ^ b) equals a + b, so the bound is length - length % 4.
                        // For 10 bytes, the word step runs at offsets 0 and 4, then leaves for
                        // state -10521562 at offset 8.
                        long limit = (length | negRemainder) * 2 - (length ^ negRemainder);
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // remainder is the trailing byte count, 0 to 3. Only 0 makes below 1 and
                        // sends state to -1216566512; 1 to 3 go to -1058029970.
                        remainder = buffer.length % 4;
                        long current = remainder;
                        long limit = 1;
                        int below = 1 & (current < limit ? -1 : current == limit ? 0 : 1) >>> 31;
                        if (below != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                // The loop's only normal exit.
                case 1870596681:
                    return;
                // Tail step: all three indices reduce to length - tailIndex. ~k + 2*(k | 1) XORed
                // with 1 gives back k for both even and odd k; for k = 4, -5 + 10 = 5 and 5 ^ 1 =
                // 4. The stored byte is therefore keyByte ^ dataByte.
                case 1879000533:
                    {
                        int length = buffer.length;
                        int negTail = 0 - tailIndex;
                        int tail = 0 - negTail;
                        int tailOrLength = tail | length;
                        int readLength = buffer.length;
                        byte dataByte = buffer[(tail ^ readLength) - (~readLength & tail) * 2];
                        int keyLength = buffer.length;
                        byte keyByte = keyBuffer[(negTail | keyLength) * 2 - (keyLength ^ negTail)];
                        buffer[tailOrLength - tail * 2 + (length ^ tail ^ tailOrLength)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        // ~t + 2t is t - 1, one fewer trailing byte left.
                        remainder = ~tailIndex + tailIndex * 2;
                        long current = tailIndex;
                        long limit = 2;
                        // below is 1 when tailIndex is under 2, giving state -1216566512;
                        // otherwise the next state is -1058029970.
                        int below = 1 & (current < limit ? -1 : current == limit ? 0 : 1) >>> 31;
                        if (below != 0) {
                            state = -1216566512;
                        } else {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            // Reached by the break from the key step or by any unmatched selector.
            state = 935800592;
        }
    }

    public final void uploadPublicKey(PublicKey publicKey) {
        // Flag 2 is Android's Base64.NO_WRAP, so the stored string has no line breaks. The entry
        // name comes from decodeBytes read as UTF-8.
        String encoded = Base64.encodeToString(publicKey.getEncoded(), 2);
        byte[] keyNameBytes = {};
        decodeBytes(keyNameBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String keyName = new String(keyNameBytes, charset).intern();
        keyStorage.putString(keyName, encoded);
    }

    public final PublicKey loadPublicKey() {
        byte[] keyNameBytes = {};
        decodeBytes(keyNameBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        String keyName = new String(keyNameBytes, charset).intern();
        SecurePrefsStore storage = this.keyStorage;
        // The presence check uses one decodeBytes result as the name; the name passed to getString
        // comes from a separate decodeBytes call.
        if (!storage.contains(keyName)) {
            return null;
        }
        byte[] storedNameBytes = {};
        decodeBytes(storedNameBytes, new byte[]{});
        // Base64.decode runs outside the try, so an exception it throws reaches the caller instead
        // of producing null.
        byte[] encoded = Base64.decode(storage.getString(new String(storedNameBytes, charset).intern()), 2);
        try {
            byte[] algorithmBytes = {};
            decodeBytes(algorithmBytes, new byte[]{});
            // KeyFactory.getInstance takes the algorithm name from decodeBytes and parses the
            // X.509 bytes. Any exception, such as an unknown algorithm or an invalid key spec,
            // makes the method return null.
            return KeyFactory.getInstance(new String(algorithmBytes, charset).intern()).generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }
}
