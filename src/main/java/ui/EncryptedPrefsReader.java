/*
 * Supplies three string values, each cached in a preference store under its own key from the
 * store's key provider. Each getter reads the cached entry first. On a miss, it transforms a fixed
 * address through CipherEngine with that key, writes the result back, and returns what the
 * preferences then hold. The three getters differ only in the key getter they call and the fixed
 * address they use.
 */
package ui;

import app.keystore.CipherEngine;
import app.keystore.KeyStoreCipher;
import app.request.AuthRequestFactory;
import app.root.RootDetector;
import app.securestore.GenerateValueUseCase;
import app.securestore.SecurePreferenceStore;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPrefsReader {
    public final AuthRequestFactory loginUseCase;
    public final GenerateValueUseCase generateValue;
    public final RootDetector rootDestroyer;

    /**
     * Each dependency is null-checked in order before any field is set, and a null throws with the
     * parameter name.
     */
    public EncryptedPrefsReader(AuthRequestFactory loginUseCase, GenerateValueUseCase generateValue, RootDetector rootDetector) {
        Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
        Intrinsics.checkNotNullParameter(generateValue, "generateValue");
        Intrinsics.checkNotNullParameter(rootDetector, "rootDestroyer");
        this.loginUseCase = loginUseCase;
        this.generateValue = generateValue;
        this.rootDestroyer = rootDetector;
    }

    // Returns the stored value for the key; when it is still empty, the value is decoded and stored first.
    public final String getIndonesianLanguage() {
        Charset charset;
        String value;
        // The injected GenerateValueUseCase is cast to SecurePreferenceStore, so any other
        // implementation fails here with ClassCastException; the getter needs its preferences,
        // keyProvider and valueGenerator fields.
        SecurePreferenceStore securePreferenceStore = (SecurePreferenceStore) this.generateValue;
        value = "";
        String current = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getEndoKey(), value);
        // A missing entry and a null read both count as the empty string, so only a non-empty
        // cached value skips the work below.
        if (!(current == null ? value : current).equals(value)) {
            // Reads the entry a second time instead of reusing current, and a null here also falls
            // back to the empty string.
            String stored = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getEndoKey(), value);
            if (stored == null) {
                stored = value;
            }
            return stored;
        }
        String url = "https://qr.portal.example/portal-merchant/language/id";
        KeyStoreCipher cipher = securePreferenceStore.valueGenerator;
        String key = securePreferenceStore.keyProvider.getEndoKey();
        // These getClass calls throw NullPointerException when cipher or securityHelper is null,
        // so a store without them fails before any transform.
        cipher.getClass();
        CipherEngine securityHelper = cipher.securityHelper;
        charset = kotlin.text.Charsets.UTF_8;
        // The address is encoded with UTF-8 and the transform output is decoded with the same
        // charset; bytes that are not valid UTF-8 are replaced during decoding.
        byte[] bytes = url.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        securityHelper.getClass();
        // buildKeyMap receives the key and the address bytes, and transform receives the key again
        // together with that result; a null result leaves value as the empty string.
        byte[] decoded = CipherEngine.transform(securePreferenceStore.keyProvider.getEndoKey(), CipherEngine.buildKeyMap(key, bytes));
        if (decoded != null) {
            String text = new String(decoded, charset);
            value = text;
        }
        // When transform returned null the empty string is written, so the next call finds no
        // cached value and repeats the transform.
        securePreferenceStore.preferences.setString(securePreferenceStore.keyProvider.getEndoKey(), value);
        // Returns what the store holds after the write rather than value itself, so the caller
        // sees exactly what later calls will read.
        String result = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getEndoKey(), "");
        if (result != null) {
            return result;
        }
        return "";
    }

    /**
     * Same read-then-fill steps as getIndonesianLanguage, using the key from getIngKey and the
     * second fixed address.
     */
    public final String getEnglishLanguage() {
        Charset charset;
        String value;
        SecurePreferenceStore securePreferenceStore = (SecurePreferenceStore) this.generateValue;
        value = "";
        String current = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getIngKey(), value);
        if (!(current == null ? value : current).equals(value)) {
            String stored = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getIngKey(), value);
            if (stored == null) {
                stored = value;
            }
            return stored;
        }
        String url = "https://qr.portal.example/portal-merchant/language/en";
        KeyStoreCipher cipher = securePreferenceStore.valueGenerator;
        String key = securePreferenceStore.keyProvider.getIngKey();
        cipher.getClass();
        CipherEngine securityHelper = cipher.securityHelper;
        charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = url.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        securityHelper.getClass();
        byte[] decoded = CipherEngine.transform(securePreferenceStore.keyProvider.getIngKey(), CipherEngine.buildKeyMap(key, bytes));
        if (decoded != null) {
            String text = new String(decoded, charset);
            value = text;
        }
        securePreferenceStore.preferences.setString(securePreferenceStore.keyProvider.getIngKey(), value);
        String result = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getIngKey(), "");
        if (result != null) {
            return result;
        }
        return "";
    }

    /**
     * Same steps again, with the getBordirKu key and the third fixed address.
     */
    public final String getRegisterValue() {
        Charset charset;
        String value;
        SecurePreferenceStore securePreferenceStore = (SecurePreferenceStore) this.generateValue;
        value = "";
        String current = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getBordirKu(), value);
        if (!(current == null ? value : current).equals(value)) {
            String stored = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getBordirKu(), value);
            if (stored == null) {
                stored = value;
            }
            return stored;
        }
        String url = "https://qr.portal.example/portal-merchant/register";
        KeyStoreCipher cipher = securePreferenceStore.valueGenerator;
        String key = securePreferenceStore.keyProvider.getBordirKu();
        cipher.getClass();
        CipherEngine securityHelper = cipher.securityHelper;
        charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = url.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        securityHelper.getClass();
        byte[] decoded = CipherEngine.transform(securePreferenceStore.keyProvider.getBordirKu(), CipherEngine.buildKeyMap(key, bytes));
        if (decoded != null) {
            String text = new String(decoded, charset);
            value = text;
        }
        securePreferenceStore.preferences.setString(securePreferenceStore.keyProvider.getBordirKu(), value);
        String result = securePreferenceStore.preferences.preferences.getString(securePreferenceStore.keyProvider.getBordirKu(), "");
        if (result != null) {
            return result;
        }
        return "";
    }
}
