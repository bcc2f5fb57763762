/*
 * Each of the seven getters works the same way on its own preference key, and the keys are all
 * distinct, so every value is created and cached independently. The empty string marks a value as
 * not yet set, so an empty stored value is replaced on the next call. The cipher is used only on
 * that first call; later calls cost two preference reads. The preference store is the only state
 * shared between getters.
 */
package app.token;

import java.util.UUID;

import app.keystore.KeyStoreCipher;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Values kept in preferences; a missing one is created from a random UUID,
 * passed through the cipher and stored before it is returned.
 */
public final class SecureValueStore {
    public final KeyStoreCipher encryptor;
    public final PreferenceStore preferences;

    /**
     * Both dependencies are required; Kotlin's checks throw with these parameter names if either
     * is null.
     */
    public SecureValueStore(KeyStoreCipher generateValue, PreferenceStore preferenceHelper) {
        Intrinsics.checkNotNullParameter(generateValue, "generateValue");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        this.encryptor = generateValue;
        this.preferences = preferenceHelper;
    }

    public final String getXToken() {
        // Comparing with the empty string decides between returning the cached value and
        // generating a new one.
        if (!this.preferences.getString("xToken").equals("")) {
            return this.preferences.getString("xToken");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The UUID text is encrypted and then decrypted by the same cipher, and whatever decrypt
        // returns is what gets stored.
        this.preferences.setString("xToken", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        // Reading back after the write returns exactly what the preference store now holds,
        // instead of the local variable.
        return this.preferences.getString("xToken");
    }

    /**
     * Same steps as getXToken, keyed on publicRsa.
     */
    public final String getPublicRsa() {
        if (!this.preferences.getString("publicRsa").equals("")) {
            return this.preferences.getString("publicRsa");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("publicRsa", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("publicRsa");
    }

    /**
     * Same steps under the key aesaes.
     */
    public final String getAesKey() {
        if (!this.preferences.getString("aesaes").equals("")) {
            return this.preferences.getString("aesaes");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("aesaes", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("aesaes");
    }

    public final String getBordirKu() {
        if (!this.preferences.getString("bordirKu").equals("")) {
            return this.preferences.getString("bordirKu");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("bordirKu", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("bordirKu");
    }

    /**
     * Same steps under the key iviviv.
     */
    public final String getIvKey() {
        if (!this.preferences.getString("iviviv").equals("")) {
            return this.preferences.getString("iviviv");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("iviviv", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("iviviv");
    }

    public final String getIngKey() {
        if (!this.preferences.getString("inging").equals("")) {
            return this.preferences.getString("inging");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("inging", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("inging");
    }

    /**
     * Same steps under the key endoendo.
     */
    public final String getEndoKey() {
        if (!this.preferences.getString("endoendo").equals("")) {
            return this.preferences.getString("endoendo");
        }
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.preferences.setString("endoendo", this.encryptor.decrypt(this.encryptor.encrypt(string)));
        return this.preferences.getString("endoendo");
    }
}
