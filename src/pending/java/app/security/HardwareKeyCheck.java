/*
 * Answers two questions about the secret key supplied by the SecretKeyEntryChecker base class:
 * whether its key-store entry is present, and whether Android reports the key as held in secure
 * hardware.
 */
package app.security;

import android.security.keystore.KeyInfo;

import java.security.KeyStore;

import javax.crypto.SecretKey;

public final class HardwareKeyCheck extends SecretKeyEntryChecker {
    @Override
    public final boolean isHardwareBacked() throws KeyStoreCheckException {
        SecretKey key = this.getSecretKey();
        KeyInfo keyInfo = KeyStoreHelper.getKeyInfo(key);
        this.validateKey(key, keyInfo);
        int securityLevel = keyInfo.getSecurityLevel();
        // Unknown-but-secure, trusted environment or StrongBox.
        return securityLevel == -1 || securityLevel == 1 || securityLevel == 2;
    }

    @Override
    public final boolean isKeyAvailable() throws KeyStoreCheckException {
        return this.checkKeyEntry();
    }

    public HardwareKeyCheck(LoginSession session, KeyStore keyStore) {
        super(session, keyStore);
    }
}
