/*
 * A string key-value store over the inherited prefs that hashes each key with a digest whose
 * algorithm name is decoded at runtime, then Base64-encodes it. Writes always use the hashed key,
 * while reads try the hashed key first and then the plain key. The static initializer XOR-decodes
 * a list of constants that the one-argument constructor passes to the parent. That constructor
 * also deletes an old store file and removes one old entry.
 */
package app.security;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import text.CharsetDefaults;

import com.nornetia.qram.feature.login.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class SecurePrefsStore extends LoginBase {

    /**
     * Built once at class load and passed to the parent by the one-argument constructor.
     */
    public static final String[] strings;

    static {
        // the first two constants are decoded but not kept
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        // Holds 36 decoded values, in the order listed.
        strings = new String[]{
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}),
        };
    }

    public SecurePrefsStore(LoginActivity activity) {
        super(activity,
                decodeString(new byte[]{}, new byte[]{}),
                strings);

        try {  // drop old store file
            // The file name is joined from two decoded parts under the app's data directory.
            String fName = activity.getApplicationInfo().dataDir + separator
                         + decodeString(new byte[]{}, new byte[]{}) + decodeString(new byte[]{}, new byte[]{});
            File oldStore = new File(fName);
            if (oldStore.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Files.delete throws an IOException on failure, which the catch below
                    // receives, while File.delete on older APIs only returns false.
                    Files.delete(oldStore.toPath());
                }
                else if (!oldStore.delete()){
                    new ApiException(-7774, decodeString(new byte[]{}, new byte[]{}));
                }
            }
        }
        catch (Exception e) {
            new ApiException(-7774, decodeString(new byte[]{}, new byte[]{}), e);
        }
        // This sits outside the try, so the entry is removed even when deleting the file failed.
        SharedPreferences.Editor editor = prefs.edit();  // remove old item
        // The key is hashed the same way putValue hashes it, so it matches an entry written
        // through this class.
        editor.remove(hashKey(decodeString(new byte[]{}, new byte[]{})));
        editor.apply();
    }

    /**
     * Takes the store name and values from the caller and skips the cleanup done by the other
     * constructor.
     */
    public SecurePrefsStore(LoginActivity activity, String name, String[] values) {
        super(activity, name, values);
    }

    // XORs data in place with key, byte by byte
    public static void decode(byte[] data, byte[] key) {
        // key must be at least as long as data, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[i]);
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(byte[] data, byte[] key) {
        decode(data, key);
        // intern returns one shared instance for equal decoded strings.
        return new String(data, StandardCharsets.UTF_8).intern();
    }

    public static String hashKey(String key) {
        // Starts as the plain key so that any exception below, such as an unknown algorithm name,
        // returns the key unchanged.
        String encoded = key;
        try {
            String hasher = decodeString(new byte[]{}, new byte[]{});

            byte[] digest = MessageDigest.getInstance(hasher).digest(key.getBytes(CharsetDefaults.DEFAULT));
            // NO_WRAP keeps the result on one line, and every digest of a given algorithm gives
            // the same length, for example 32 bytes give 44 characters.
            encoded = Base64.encodeToString(digest, Base64.NO_WRAP);
        }
        catch (Exception ignore) {}  // falls back to the plain key
        return encoded;
    }

    @Override
    public final String getValue(String key) {
        String hashed = hashKey(key);
        // If hashing fell back to the plain key, both lookups use the same name.
        if (prefs.contains(hashed)) {
            return prefs.getString(hashed, null);
        }
        return prefs.getString(key, null);  // entry stored under the plain key
    }

    @Override
    public final void putValue(String key, String value) {
        // A value stored under the plain key is left in place, but getValue checks the hashed key
        // first, so the new value wins.
        key = hashKey(key);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public final boolean hasValue(String key) {
        // Returns false when no string is stored under either the hashed or the plain key.
        return getValue(key) != null;
    }
}
