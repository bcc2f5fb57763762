/*
 * Turns a string into the lowercase hexadecimal SHA-256 digest of its UTF-8 bytes. hash encodes
 * the string, digests it, then walks the digest with an integer progression iterator whose fields
 * it advances by hand, appending two hex characters per byte. Any exception is recorded through
 * the Logger singleton and rethrown wrapped in a RuntimeException, so callers never receive a
 * partial string.
 */
package security.hashing;

import app.common.Logger;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ranges.IntProgression;
import ranges.IntProgressionIterator;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Sha256Hasher implements FtaesProvider {
    public final String hash(String str) {
        Intrinsics.checkNotNullParameter(str, "base");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = str.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // A SHA-256 digest is always 32 bytes, and each byte becomes two characters, so the
            // result is always 64 characters.
            byte[] digest = messageDigest.digest(bytes);
            StringBuffer stringBuffer = new StringBuffer();
            Intrinsics.checkNotNull(digest);
            Iterator it = new IntProgression(0, digest.length - 1, 1).iterator();
            int index = 0;
            // Hex-encode every digest byte as two lowercase digits.
            while (((IntProgressionIterator) it).hasNext) {
                IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                int position = progressionIterator.next;
                // The progression covers 0 to length - 1 inclusive. On the final element hasNext
                // is cleared instead of stepping, which ends the loop after this pass.
                if (position == progressionIterator.finalElement) {
                    if (!progressionIterator.hasNext) {
                        throw new NoSuchElementException();
                    }
                    progressionIterator.hasNext = false;
                } else {
                    progressionIterator.next = progressionIterator.step + position;
                }
                int nextIndex = index + 1;
                // index serves only as an overflow guard; the byte itself is read by position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Masking with 0xff gives the unsigned value, so byte -3 becomes 253, which is
                // "fd". A value below 16 yields one digit, so 10 gives "a" and a leading 0 makes
                // it "0a".
                String hexString = Integer.toHexString(digest[position] & 0xff);
                if (hexString.length() == 1) {
                    stringBuffer.append('0');
                }
                stringBuffer.append(hexString);
                index = nextIndex;
            }
            String result = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        } catch (Exception e) {
            Logger.getInstance().recordException(e);
            throw new RuntimeException(e);
        }
    }
}
