package androidx.security.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;

/**
 * Stand-in for androidx.security:security-crypto's MasterKey (the library is not served by the
 * registries this project reaches). As in the library, build() makes sure an AES-256 key for
 * AES/GCM/NoPadding exists in the "AndroidKeyStore" keystore under the default master key alias,
 * generating it the first time; the key itself never leaves the keystore object.
 */
public final class MasterKey {
    static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    static final int DEFAULT_AES_GCM_MASTER_KEY_SIZE = 256;

    private final String keyAlias;

    MasterKey(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    /** The keystore alias the key is kept under. */
    String getKeyAlias() {
        return keyAlias;
    }

    @Override
    public String toString() {
        return "MasterKey{keyAlias=" + keyAlias + ", isKeyStoreBacked=true}";
    }

    /** The algorithms a master key can be made for. */
    public enum KeyScheme {
        AES256_GCM
    }

    /** Builds a MasterKey, creating its keystore key when there is none yet. */
    public static final class Builder {
        private final String keyAlias;
        private KeyScheme keyScheme;

        public Builder(Context context) {
            this.keyAlias = DEFAULT_MASTER_KEY_ALIAS;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public MasterKey build() throws GeneralSecurityException, IOException {
            if (keyScheme != KeyScheme.AES256_GCM) {
                throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(keyAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                        .build());
                keyGenerator.generateKey();
            }
            return new MasterKey(keyAlias);
        }
    }
}
