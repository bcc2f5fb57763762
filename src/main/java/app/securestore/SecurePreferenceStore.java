/*
 * Serves two strings from shared preferences, each stored under a key name taken from the
 * SecureValueStore: an X token and an RSA public key. It also serves a decryption key that a
 * system property can override. A non-empty cached value is returned as stored. When the cache is
 * empty, a built-in UTF-8 constant is passed through CipherEngine encrypt and then decrypt under
 * the same alias. The decrypted text is written with PreferenceStore.setString and read back. Only
 * the cipher, the key store and the preferences are kept from the constructor arguments.
 */
package app.securestore;

import app.keystore.CipherEngine;
import app.keystore.KeyStoreCipher;
import app.prefs.PreferenceStore;
import app.config.ConfigStore;
import app.token.SecureValueStore;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SecurePreferenceStore
        implements GenerateValueUseCase {
    public final KeyStoreCipher valueGenerator;
    public final PreferenceStore preferences;
    /**
     * Supplies the key names from getXToken and getPublicRsa, which serve both as preference keys
     * and as cipher aliases.
     */
    public final SecureValueStore keyProvider;

    public SecurePreferenceStore(
            final KeyStoreCipher generateValue,
            final SecureValueStore provideKey,
            final PreferenceStore preferenceHelper,
            final ConfigStore randomizer,
            final Gson gson
    ) {
        Intrinsics.checkNotNullParameter(generateValue, "generateValue");
        Intrinsics.checkNotNullParameter(provideKey, "provideKey");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        Intrinsics.checkNotNullParameter(randomizer, "randomizer");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.valueGenerator = generateValue;
        this.keyProvider = provideKey;
        this.preferences = preferenceHelper;
    }

    /**
     * Never returns null: "" is the getString default, and a null read is also mapped to "".
     */
    public final String getCachedValue() {
        final SharedPreferences prefs = this.preferences.preferences;
        final String s = prefs.getString(this.keyProvider.getXToken(), "");
        // A stored empty string counts as missing, so the seeding path below runs again on every
        // call until a non-empty value is cached.
        if (!(s == null ? "" : s).equals("")) {
            final String result = prefs.getString(this.keyProvider.getXToken(), "");
            if (result == null) {
                return "";
            }
            return result;
        }
        // First use: pass the seed through the keystore cipher and cache the result
        final String alias = this.keyProvider.getXToken();
        final CipherEngine engine = this.valueGenerator.securityHelper;
        final Charset charset = kotlin.text.Charsets.UTF_8;
        final byte[] bytes = "YOUR_X_TOKEN".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // decrypt consumes the map that encrypt returned for the same alias, and its bytes, not
        // the map, become the cached string.
        final HashMap encrypted = CipherEngine.encrypt(alias, bytes);
        final byte[] decrypted = CipherEngine.decrypt(this.keyProvider.getXToken(), encrypted);
        // If decrypt yields null, "" is stored, so the next call seeds again.
        final String value = decrypted != null ? new String(decrypted, charset) : "";
        this.preferences.setString(this.keyProvider.getXToken(), value);
        // The result is read back from prefs rather than returned from value, so callers get
        // whatever the preferences hold after setString.
        final String result = prefs.getString(this.keyProvider.getXToken(), "");
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * The key that notification descriptions sent as Base64 are decrypted with: the cached public
     * key, or the one the field cipher is told to use instead (Cipher2's "qram.rsa.publicKey").
     */
    public final String getDecryptionKey() {
        // Any non-null property value wins, even an empty one. Only an absent property falls back
        // to getCachedPublicKey, which may seed the cache first.
        final String setting = System.getProperty(app.cipher.Cipher2.PUBLIC_KEY_SETTING);
        return setting != null ? setting : getCachedPublicKey();
    }

    /**
     * Follows the same cache-or-seed flow as getCachedValue, keyed by getPublicRsa and seeded with
     * the embedded Base64 key text.
     */
    public final String getCachedPublicKey() {
        final SharedPreferences prefs = this.preferences.preferences;
        final String s = prefs.getString(this.keyProvider.getPublicRsa(), "");
        if (!(s == null ? "" : s).equals("")) {
            final String result = prefs.getString(this.keyProvider.getPublicRsa(), "");
            if (result == null) {
                return "";
            }
            return result;
        }
        // First use: pass the bundled public key through the keystore cipher and cache the result
        final String alias = this.keyProvider.getPublicRsa();
        final CipherEngine engine = this.valueGenerator.securityHelper;
        final Charset charset = kotlin.text.Charsets.UTF_8;
        final byte[] bytes = "\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtAkrtkkEGeRIpzzhYQlz\nxDx5wiDFh1Kdo46oJqQxl8g/gEfKe/9oMh/mutUUiDzelabwyTPf80Dmr6htAwF+\ns3MgQDiOVmglcLOudfQUnehR/shsMpqrjaLgdCFHKniy1EwqI+RwuPfOsrccsfFF\nSMqcvEGgIozp8+60Hv5WtwgTk/ucHuZQkLAW2AgkSHZjG10VstbXzPmYjX4lTcF/\nFGd09RvTlhKiE86N9+Vk4t22lZ/JcQ8TZ4G8DEluTJw3QP74ENC/QWlHu+cDHnow\nNX8Ar0afTmxHyKQpAimjpX0Fp+kkysEFxS9gbMV6sOFCHoPQCcOJo2+WDm0+qHHi\npwIDAQAB\n"
                .getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        final HashMap encrypted = CipherEngine.encrypt(alias, bytes);
        final byte[] decrypted = CipherEngine.decrypt(this.keyProvider.getPublicRsa(), encrypted);
        final String value = decrypted != null ? new String(decrypted, charset) : "";
        this.preferences.setString(this.keyProvider.getPublicRsa(), value);
        final String result = prefs.getString(this.keyProvider.getPublicRsa(), "");
        if (result == null) {
            return "";
        }
        return result;
    }
}
