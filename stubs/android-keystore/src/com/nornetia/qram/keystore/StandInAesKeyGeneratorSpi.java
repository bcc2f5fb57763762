package com.nornetia.qram.keystore;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's AndroidKeyStore AES KeyGenerator: it must be initialised with an
 * android.security.keystore.KeyGenParameterSpec (alias, key size; 128 bits when the spec sets
 * none, as on a device) and stores each generated key under that alias, replacing an older key.
 * The spec is read through its getters by reflection, so one provider serves every Robolectric
 * class loader of the process.
 */
public final class StandInAesKeyGeneratorSpi extends KeyGeneratorSpi {
    private static final String SPEC_CLASS = "android.security.keystore.KeyGenParameterSpec";
    private static final int DEFAULT_KEY_SIZE = 128;

    private String alias;
    private int keySizeBits;
    private SecureRandom random;

    @Override
    protected void engineInit(SecureRandom random) {
        throw new IllegalStateException("Cannot initialize without a " + SPEC_CLASS + " parameter");
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a " + SPEC_CLASS + " parameter");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (params == null || !SPEC_CLASS.equals(params.getClass().getName())) {
            throw new InvalidAlgorithmParameterException("Cannot initialize without a " + SPEC_CLASS + " parameter");
        }
        String specAlias;
        int specKeySize;
        try {
            Method getAlias = params.getClass().getMethod("getKeystoreAlias");
            Method getKeySize = params.getClass().getMethod("getKeySize");
            specAlias = (String) getAlias.invoke(params);
            specKeySize = (Integer) getKeySize.invoke(params);
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException(e);
        }
        if (specKeySize == -1) {
            specKeySize = DEFAULT_KEY_SIZE;
        }
        if (specKeySize != 128 && specKeySize != 192 && specKeySize != 256) {
            throw new InvalidAlgorithmParameterException("Unsupported key size: " + specKeySize
                    + ". Supported: 128, 192, 256.");
        }
        this.alias = specAlias;
        this.keySizeBits = specKeySize;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) {
            throw new IllegalStateException("Not initialized");
        }
        byte[] material = new byte[keySizeBits / 8];
        random.nextBytes(material);
        SecretKey key = new SecretKeySpec(material, "AES");
        StandInKeyStoreSpi.put(alias, new KeyStore.SecretKeyEntry(key));
        return key;
    }
}
