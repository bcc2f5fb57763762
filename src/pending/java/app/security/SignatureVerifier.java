/*
 * Checks that the running app is signed by an expected certificate. Each signing certificate is
 * hashed with a message digest, Base64-encoded, and compared against the string array read from
 * config2.sessionProvider. verifySigningInfo uses the SigningInfo API: a single signer passes if
 * any entry in its rotation history is trusted, while multiple signers must all be trusted.
 * verifyLegacySignatures applies the all-trusted rule to the older signatures array. Failures go
 * to the base class through addPendingPair, and mismatches through reportMismatch. onLoginEvent
 * times an IntegrityCheckTask built from this verifier and the activity, then reacts to the
 * TaskQueue it gets back. Label and message strings are built at run time by one of the two
 * in-place unmasking routines.
 */
package app.security;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.feature.login.LoginActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Random;

import arith.QuadMixer;
import bits.PairMixer;
import blocks.BlockMath;
import calc.QuadOps;
import ops.PairOps;
import security.RandomSource;

public final class SignatureVerifier extends AbstractBatchQueue {
    public final g1_2 analytics;
    public final LoginBroadcaster session;
    /**
     * Its sessionProvider field is cast to String[] and used as the list of accepted Base64
     * digests by both verifySigningInfo and allSignaturesTrusted.
     */
    public final AppEnvironmentProvider config2;
    public final ClientProvider logger;

    static {
        // Each empty array is unmasked in place, decoded as UTF-8 and interned. The resulting
        // strings are not kept, so the block only runs the routine and fills the intern pool.
        byte[] first = {};
        decryptTaskString(first, new byte[]{});
        new String(first, StandardCharsets.UTF_8).intern();
        byte[] second = {};
        decryptTaskString(second, new byte[]{});
        new String(second, StandardCharsets.UTF_8).intern();
    }

    /**
     * Hashes the raw certificate bytes with the algorithm named by the unmasked bytes. A missing
     * algorithm is rethrown as CheckException with code -8884, so callers handle one exception
     * type for any hashing failure.
     */
    public static String hashSignature(Signature signature) throws CheckException {
        byte[] bytes = signature.toByteArray();
        byte[] digest;
        try {
            byte[] algorithm = {};
            decryptCheckString(algorithm, new byte[]{});
            digest = MessageDigest.getInstance(new String(algorithm, StandardCharsets.UTF_8).intern()).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            byte[] message = {};
            decryptCheckString(message, new byte[]{});
            throw new CheckException(-8884, new String(message, StandardCharsets.UTF_8).intern(), e);
        }
        // NO_WRAP keeps the encoding on one line with no trailing newline. The String.equals
        // checks against the trusted array compare exactly these characters, so a line break would
        // make every hash mismatch.
        String output = Base64.encodeToString(digest, Base64.NO_WRAP);
        // Overwrite the raw digest once it has been encoded
        if (digest != null) {
            // output already holds the encoded text, so refilling the digest array with random
            // bytes does not change the value returned.
            RandomSource.RANDOM.nextBytes(digest);
            return output;
        }
        Random random = RandomSource.RANDOM;
        return output;
    }

    /**
     * The certificate type comes from unmasked bytes. The signature's raw bytes are parsed as one
     * certificate and cast to X509Certificate. A CertificateException propagates to the caller,
     * which in this class is reportMismatch's catch block.
     */
    public static X509Certificate toCertificate(Signature signature) throws CertificateException {
        byte[] type = {};
        decryptCheckString(type, new byte[]{});
        return (X509Certificate) CertificateFactory.getInstance(new String(type, StandardCharsets.UTF_8).intern())
                .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
    }

    /**
     * Builds one hash per signature, in the array's order. The first CheckException from
     * hashSignature aborts the whole loop, so callers never receive a partial list. An empty array
     * gives an empty list.
     */
    public static ArrayList<String> hashSignatures(Signature[] array) throws CheckException {
        ArrayList<String> results = new ArrayList<>();
        for (Signature signature : array) {
            results.add(hashSignature(signature));
        }
        return results;
    }

    /**
     * The executor goes to the AbstractBatchQueue constructor, and extraTask is kept in the logger
     * field.
     */
    public SignatureVerifier(ClientProvider executor, g1_2 analytics, LoginBroadcaster session, AppEnvironmentProvider config2, ClientProvider extraTask) {
        super(executor);
        this.analytics = analytics;
        this.session = session;
        this.config2 = config2;
        this.logger = extraTask;
    }

    // Flattened state machine that unmasks the data in place with the key
    public static void decryptTaskString(byte[] data, byte[] key) {
        // Each pass through the loop turns state into a switch selector through fixed arithmetic
        // and IntMixer.mix. Every case sets state to choose the next case, and case 373627814 is
        // the only exit. The caller's data array is rewritten in place, and the key array is also
        // modified by case 298177592.
        byte[] source = data;
        byte[] keyBytes = null;
        int tail = 0;
        int offset = 0;
        int tailCursor = 0;
        int state = 1180709023;
        byte[] target = null;
        while (true) {
            // This expression and the two lines after it are the same for every pass. Only the
            // value of state changes which case runs, so these constants must stay in step with
            // the case labels below.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = IntMixer.mix(shifted, high, 1, -1 - shifted | -1 - high);
            int adjusted = (merged ^ 0xf3f8baed) + (merged & 0xf3f8baed) * 2;
            int nextState = 1565752577;
            state = 1621215041;
            switch (adjusted - 814310662 - (adjusted & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = target.length;
                        // 0 - (0 - tail) is just tail, and (length & ~index) * 2 - (length ^
                        // index) equals length - index. The key byte read is therefore
                        // keyBytes[length - tail], so key must be at least as long as data.
                        int index = 0 - (0 - tail);
                        double keyByte = (byte) keyBytes[(length & ~index) * 2 - (length ^ index)];
                        int proceed;
                        if ((keyByte < Double.NaN ? -1 : keyByte == Double.NaN ? 0 : 1) <= -1) {
                            proceed = 0;
                        } else {
                            proceed = 1;
                        }
                        if (proceed == 0) {
                            nextState = 1621215041;
                        }
                        if (proceed != 0) {
                            state = nextState;
                        } else {
                            state = -1164716566;
                        }
                        // Copies the leftover count into tailCursor, which the tail-byte case uses
                        // to pick its position.
                        tailCursor = tail;
                        continue;
                    }
                case -870579640:
                    {
                        // With offset a multiple of four, offset - 1 - (offset | 0xfffffffc) is
                        // offset + 3. For example, offset 4 gives 4 - 1 + 4 = 7.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        // This is offset + 2 for a multiple-of-four offset. With offset 0, (-1 |
                        // 0xfffffffd) is -1, giving 0 + 3 - 1 = 2.
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((0xb46b5cf6 | ~keyMid | keyHigh) - (keyMid & 0xb46b5cf6 | keyHigh));
                        int index1 = QuadMixer.blend(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        // The key word is assembled from the four key bytes at the same positions
                        // as the data word: keyByte0 is the low byte, and the byte at index3 feeds
                        // the high part.
                        int keyWord = (~keyByte0 & keyLow + keyUpper - (keyLow & keyUpper)) + keyByte0;
                        byte dataByte3 = (byte) target[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (~dataMid | 0xaf2f3113)) - (dataMid & 0xaf2f3113 | dataHigh));
                        int dataByte1 = target[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = IntMixer.mix(dataLow, dataUpper, 1, -1 - dataLow | -1 - dataUpper);
                        int dataWord = dataPartial - 1 - (~(target[offset] & 0xff) | dataPartial);
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        // (s ^ C) + (s & C) * 2 is s + C, so this adds a fixed constant to the key
                        // word.
                        int offsetKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                        // a + b - (a & b) * 2 equals a ^ b, so the data word is XORed with the
                        // adjusted key word. The result is then written back low byte first to
                        // offset, index1, index2 and index3.
                        int result = offsetKey + dataWord - (offsetKey & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        // (offset ^ 4) + (offset & 4) * 2 equals offset + 4, which moves on to the
                        // next four-byte word.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int remainder = BlockMath.remainder(target.length);
                        long position = offset;
                        // (length & ~r) * 2 - (length ^ r) equals length - r. The word loop
                        // repeats only while offset is below this limit, so the bytes past it are
                        // left for the tail step.
                        long limit = (length & ~remainder) * 2 - (length ^ remainder);
                        // The three-way compare gives -1, 0 or 1. Only -1 has bit 31 set, so >>>
                        // 31 & 1 is 1 exactly when position < limit. The same pattern is used for
                        // every comparison in both routines.
                        if (((position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                            continue;
                        }
                        state = 1621215041;
                        continue;
                    }
                case -97532338:
                    {
                        // Counts the bytes that do not fill a whole word. When the count is zero,
                        // state jumps to 986083301, the same state the tail loop sets when it
                        // ends.
                        tail = target.length % 4;
                        long tailLength = tail;
                        long one = 1;
                        int belowOne = (tailLength < one ? -1 : tailLength == one ? 0 : 1) >>> 31 & 1;
                        if (belowOne != 0) {
                            state = 986083301;
                        }
                        if (belowOne != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = target.length;
                        int negatedCursor = 0 - tailCursor;
                        int index = PairMixer.fold(length & 2 | PairOps.merge(negatedCursor, length), negatedCursor * 3);
                        byte current = keyBytes[index];
                        int otherLength = target.length;
                        int cursor = 0 - negatedCursor;
                        int combined = cursor | otherLength;
                        byte other = keyBytes[QuadOps.combine(cursor, 2, combined, otherLength ^ cursor ^ combined)];
                        // (a ^ b) + 2 * (a & b) equals a + b, so this key byte becomes the byte
                        // sum of the two key bytes. The caller's key array is changed as a result.
                        keyBytes[index] = (byte) ((byte) (other ^ current) + (byte) ((byte) 2 * (byte) (other & current)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = target.length;
                        int negatedCursor = 0 - tailCursor;
                        int readLength = target.length;
                        int inverted = ~negatedCursor;
                        byte dataByte = target[(readLength | negatedCursor) - (0xd8e528c6 & inverted & readLength) + ((negatedCursor | 0xd8e528c6) & readLength)];
                        int keyLength = target.length;
                        byte keyByte = keyBytes[(keyLength ^ inverted) + (keyLength | negatedCursor) * 2 + 1];
                        // (k - d) + 2 * (~k & d) equals k ^ d. For example, k 0x0F and d 0x3C give
                        // -45 + 96 = 51, which is 0x33. Each tail byte is therefore XORed with the
                        // key byte at its own position.
                        target[(length | negatedCursor) * 2 - (length ^ negatedCursor)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        // ~x + 2x is x - 1, so the tail counter drops by one. The loop stops once
                        // tailCursor is below two. With length 6 and two leftover bytes, the
                        // positions written are 6 - 2 = 4, and then 5.
                        tail = ~tailCursor + tailCursor * 2;
                        long cursorPosition = tailCursor;
                        long two = 2;
                        int belowTwo = (cursorPosition < two ? -1 : cursorPosition == two ? 0 : 1) >>> 31 & 1;
                        if (belowTwo != 0) {
                            state = 986083301;
                        }
                        if (belowTwo != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        // (length & ~r) - (~length & r) is length - r. A value of zero or less
                        // means the data is shorter than four bytes, so the word loop is skipped.
                        // For example, length 3 gives 3 - 3 = 0 and skips it, while length 10
                        // gives 8 and enters it.
                        int length = data.length;
                        int remainder = 0 - (0 - data.length % 4);
                        if ((length & ~remainder) - (~length & remainder) <= 0) {
                            state = 1621215041;
                        } else {
                            state = 1910359311;
                        }
                        // The working references and offset are bound only here, so this case must
                        // run before any case that reads target or keyBytes.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }

    // Flattened state machine that unmasks the data in place with the key
    public static void decryptCheckString(byte[] data, byte[] key) {
        // Follows the same plan as decryptTaskString: whole four-byte words are XORed with an
        // adjusted key word, and then the leftover bytes are XORed one at a time. The selector
        // arithmetic and the state constants differ, so the two routines cannot be swapped.
        byte[] source = data;
        byte[] keyBytes = null;
        int state = 1516727821;
        int tailCursor = 0;
        int offset = 0;
        int tail = 0;
        byte[] target = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = QuadMixer.blend(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int adjusted = (merged ^ 0x264c5215) + (merged & 0x264c5215) * 2;
            state = -365117735;
            int proceed = 1;
            switch (~adjusted + (adjusted | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negatedCursor = 0 - tailCursor;
                        // (a ^ b) + (a & b) * 2 is a + b, so index is length - tailCursor.
                        int index = (length ^ negatedCursor) + (length & negatedCursor) * 2;
                        byte current = keyBytes[index];
                        int otherLength = target.length;
                        int cursor = 0 - negatedCursor;
                        int combined = cursor | otherLength;
                        byte other = keyBytes[QuadOps.combine(cursor, 2, combined, otherLength ^ cursor ^ combined)];
                        // 2 * (o | c) - (o ^ c) equals o + c, which makes this key byte the byte
                        // sum of the two key bytes, as in the other routine.
                        keyBytes[index] = (byte) ((byte) ((byte) 2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        tail = target.length % 4;
                        long tailLength = tail;
                        long one = 1;
                        if (((tailLength < one ? -1 : tailLength == one ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int index3 = QuadMixer.blend(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetMinusOne = offset - 1;
                        int index2 = offsetMinusOne - (offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = IntMixer.mix(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int index1 = offsetMinusOne - (offset | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyPartial = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = IntMixer.mix(keyPartial, keyByte0, 1, -1 - keyPartial | -1 - keyByte0);
                        byte dataByte3 = (byte) target[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataUpper = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                        int dataByte1 = target[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = ~((~dataLow | 0x3652d953 | dataUpper) - (dataLow & 0x3652d953 | dataUpper));
                        int dataByte0 = target[offset] & 0xff;
                        int dataWord = ~((~dataPartial | 0x557285b4 | dataByte0) - (dataPartial & 0x557285b4 | dataByte0));
                        double keyValue = keyWord;
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int offsetKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // This is again offsetKey ^ dataWord, written back low byte first. offset
                        // then moves on by four.
                        int result = offsetKey + dataWord - (offsetKey & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negatedRemainder = 0 - target.length % 4;
                        long position = offset;
                        long limit = PairMixer.fold(length & 2 | PairOps.merge(negatedRemainder, length), negatedRemainder * 3);
                        int belowLimit = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        state = belowLimit != 0 ? -1605440657 : -365117735;
                        if (belowLimit != 0) {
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
                        int negatedRemainder = 0 - data.length % 4;
                        // (length ^ ~n) + (length | n) * 2 + 1 reduces to length + n, which is
                        // length minus the leftover count. Data shorter than four bytes therefore
                        // skips the word loop.
                        if ((length ^ ~negatedRemainder) + (length | negatedRemainder) * 2 + 1 <= 0) {
                            proceed = 0;
                        }
                        state = proceed != 0 ? -1605440657 : -365117735;
                        if (proceed == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negatedCursor = 0 - tailCursor;
                        int cursor = 0 - negatedCursor;
                        int readLength = target.length;
                        byte dataByte = target[(readLength | negatedCursor) * 2 - (readLength ^ negatedCursor)];
                        int keyLength = target.length;
                        byte keyByte = keyBytes[(negatedCursor ^ keyLength) + (keyLength & negatedCursor) * 2];
                        target[(length ^ cursor) - (~length & cursor) * 2] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) 2 * (byte) (~keyByte & dataByte)));
                        tail = com.bumptech.glide.c_2.a(tailCursor, 3, ~tailCursor * 2);
                        long cursorPosition = tailCursor;
                        long two = 2;
                        if (((cursorPosition < two ? -1 : cursorPosition == two ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negatedTail = 0 - tail;
                        double keyByte = (byte) keyBytes[(length | negatedTail) - (0x9dab291 & ~negatedTail & length) + ((negatedTail | 0x9dab291) & length)];
                        if ((keyByte < Double.NaN ? -1 : keyByte == Double.NaN ? 0 : 1) <= -1) {
                            proceed = 0;
                        }
                        if (proceed == 0) {
                            state = 1093626513;
                        }
                        if (proceed != 0) {
                            state = -746753280;
                        }
                        // Hands the leftover count to the tail step through tailCursor. The state
                        // chosen by proceed selects the next case.
                        tailCursor = tail;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    /**
     * GET_SIGNING_CERTIFICATES and SigningInfo require Android API 28 or later. A missing package
     * throws NameNotFoundException, which is passed on to the caller.
     */
    public final boolean verifySigningInfo(LoginActivity loginActivity) throws PackageManager.NameNotFoundException {
        String packageName = loginActivity.getPackageName();
        SigningInfo signingInfo = loginActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        // A single signer may have rotated keys, so its whole certificate history is checked. A
        // match on any old or current certificate is enough.
        if (!signingInfo.hasMultipleSigners()) {
            Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
            if (signingCertificateHistory != null && signingCertificateHistory.length != 0) {
                try {
                    ArrayList<String> list = hashSignatures(signingCertificateHistory);
                    // One trusted hash anywhere in the certificate history is enough
                    for (String hash : list) {
                        String[] trusted = (String[]) this.config2.sessionProvider;
                        for (String candidate : trusted) {
                            if (hash.equals(candidate)) {
                                return true;
                            }
                        }
                    }
                    // The one-byte suffix is unmasked and appended to both labels that
                    // reportMismatch writes, which ties those entries to this path.
                    byte[] suffix = {-13};
                    decryptCheckString(suffix, new byte[]{});
                    reportMismatch(new String(suffix, StandardCharsets.UTF_8).intern(), signingCertificateHistory, list);
                    return false;
                } catch (CheckException e) {
                    byte[] message = {};
                    decryptCheckString(message, new byte[]{});
                    addPendingPair(new String(message, StandardCharsets.UTF_8).intern(), e.getMessage());
                    return false;
                }
            }
            // Reached when the history is null or empty. The check fails, and an unmasked reason
            // and detail are recorded.
            byte[] title = {};
            decryptCheckString(title, new byte[]{});
            String reason = new String(title, StandardCharsets.UTF_8).intern();
            byte[] detail = {};
            decryptCheckString(detail, new byte[]{});
            addPendingPair(reason, new String(detail, StandardCharsets.UTF_8).intern());
            return false;
        }
        // With several signers there is no history to fall back on, so every current signer must
        // match a trusted hash.
        Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
        if (apkContentsSigners == null || apkContentsSigners.length == 0) {
            byte[] title = {};
            decryptCheckString(title, new byte[]{});
            String reason = new String(title, StandardCharsets.UTF_8).intern();
            byte[] detail = {};
            decryptCheckString(detail, new byte[]{});
            addPendingPair(reason, new String(detail, StandardCharsets.UTF_8).intern());
            return false;
        }
        try {
            ArrayList<String> list = hashSignatures(apkContentsSigners);
            // The emptiness check above guarantees the list is not empty. allSignaturesTrusted
            // therefore cannot return true without comparing anything.
            if (!allSignaturesTrusted(list)) {
                byte[] suffix = {-96};
                decryptCheckString(suffix, new byte[]{});
                reportMismatch(new String(suffix, StandardCharsets.UTF_8).intern(), apkContentsSigners, list);
                return false;
            }
        } catch (CheckException e) {
            byte[] message = {};
            decryptCheckString(message, new byte[]{});
            addPendingPair(new String(message, StandardCharsets.UTF_8).intern(), e.getMessage());
            return false;
        }
        // Reached only when every signer's hash was found in the trusted array.
        return true;
    }

    /**
     * Reads the older signatures field requested with GET_SIGNATURES, and every entry must be
     * trusted. Mismatches are reported with an empty suffix, so their labels are just the unmasked
     * prefixes.
     */
    public final boolean verifyLegacySignatures(LoginActivity loginActivity) throws PackageManager.NameNotFoundException {
        String packageName = loginActivity.getPackageName();
        Signature[] signatures = loginActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        if (signatures != null && signatures.length != 0) {
            try {
                ArrayList<String> list = hashSignatures(signatures);
                if (!allSignaturesTrusted(list)) {
                    reportMismatch("", signatures, list);
                    return false;
                }
                return true;
            } catch (CheckException e) {
                byte[] message = {};
                decryptCheckString(message, new byte[]{});
                addPendingPair(new String(message, StandardCharsets.UTF_8).intern(), e.getMessage());
                return false;
            }
        }
        // A null or empty signatures array fails the check after recording a reason and detail
        // pair.
        byte[] title = {};
        decryptCheckString(title, new byte[]{});
        String reason = new String(title, StandardCharsets.UTF_8).intern();
        byte[] detail = {};
        decryptCheckString(detail, new byte[]{});
        addPendingPair(reason, new String(detail, StandardCharsets.UTF_8).intern());
        return false;
    }

    @Override
    public final void onLoginEvent(LoginActivity activity) {
        // timeTask receives the task and returns a TaskQueue, whose flags decide the two follow-up
        // branches below.
        TaskQueue execute = AbstractBatchQueue.timeTask(new IntegrityCheckTask(6, this, activity));
        LoginBroadcaster taskManager = this.session;
        ReportSender executor = taskManager.callback;
        // The return value is ignored here. flagCountC is called again inside each branch, and the
        // block branch passes its result on as the id.
        executor.flagCountC();
        byte[] label = {};
        decryptTaskString(label, new byte[]{});
        // The outcome is stored under an unmasked label before either flag is tested.
        storeResult(new String(label, StandardCharsets.UTF_8).intern(), execute);
        // The two flags are tested separately, so a queue that is both not ready and blocking runs
        // both branches in order.
        if (execute.isNotReady()) {
            byte[] taskIdBytes = {};
            decryptTaskString(taskIdBytes, new byte[]{});
            String taskId = new String(taskIdBytes, StandardCharsets.UTF_8).intern();
            executor.flagCountC();
            dispatch(taskId);
        }
        if (execute.shouldBlock()) {
            Integer id = executor.flagCountC();
            byte[] statusBytes = {};
            decryptTaskString(statusBytes, new byte[]{});
            // The session broadcaster receives the id from flagCountC together with an unmasked
            // status string.
            taskManager.dispatch(id, new String(statusBytes, StandardCharsets.UTF_8).intern());
        }
    }

    @Override
    public final void onCancel() {
        // On cancel, the only action is one flagCountC call on the session's callback. Nothing is
        // stored or dispatched.
        LoginBroadcaster taskManager = this.session;
        ReportSender executor = taskManager.callback;
        executor.flagCountC();
    }

    /**
     * Records the mismatched hashes first, then parses every signature into an X509Certificate and
     * records that list. If any parse throws, the hash entry has already been added, but the
     * certificate entry has not, and a pending pair holds the exception message instead.
     */
    public final void reportMismatch(String suffix, Signature[] signatures, ArrayList hashes) {
        try {
            byte[] hashLabel = {};
            decryptCheckString(hashLabel, new byte[]{});
            // The suffix chosen by the caller is appended to the unmasked label, so entries from
            // different calling paths get different keys.
            addMultiEntry(new String(hashLabel, StandardCharsets.UTF_8).intern() + suffix, hashes);
            ArrayList certificates = new ArrayList<>();
            for (Signature signature : signatures) {
                certificates.add(toCertificate(signature));
            }
            byte[] certificateLabel = {};
            decryptCheckString(certificateLabel, new byte[]{});
            addListEntry(new String(certificateLabel, StandardCharsets.UTF_8).intern() + suffix, certificates);
        } catch (Exception e) {
            byte[] message = {};
            decryptCheckString(message, new byte[]{});
            addPendingPair(new String(message, StandardCharsets.UTF_8).intern(), e.getMessage());
        }
    }

    /**
     * Returns true only if each hash equals some entry in the trusted array. For example, hashes
     * [A, B] against trusted [B, A] pass, while [A, C] fails when it reaches C. An empty list
     * returns true, so callers check for empty input first.
     */
    public final boolean allSignaturesTrusted(ArrayList<String> list) {
        outer:
        for (String item : list) {
            // The trusted array is read from config2 again for each hash. A sessionProvider value
            // that is not a String[] makes the cast throw ClassCastException.
            String[] trusted = (String[]) this.config2.sessionProvider;
            for (String candidate : trusted) {
                if (item.equals(candidate)) {
                    // Continuing the labelled outer loop skips to the next hash as soon as one
                    // match is found. Control reaches return false only after a hash has matched
                    // nothing.
                    continue outer;
                }
            }
            return false;
        }
        return true;
    }
}
