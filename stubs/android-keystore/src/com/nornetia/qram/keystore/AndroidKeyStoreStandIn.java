package com.nornetia.qram.keystore;

import java.security.Provider;
import java.security.Security;

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider (Android's keystore daemon; the
 * Robolectric host has no such provider). Under the same name it offers a KeyStore kept in memory
 * for the process ({@link StandInKeyStoreSpi}) and an AES KeyGenerator that takes
 * android.security.keystore.KeyGenParameterSpec and stores the new key under the spec's alias
 * ({@link StandInAesKeyGeneratorSpi}). Keys are plain JCE keys, so the default providers' Cipher
 * and Mac work with them. Tests and the start runner call {@link #install()} before the app starts.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Stand-in for the device's AndroidKeyStore (in memory, per process)");
        put("KeyStore.AndroidKeyStore", StandInKeyStoreSpi.class.getName());
        put("KeyGenerator.AES", StandInAesKeyGeneratorSpi.class.getName());
    }

    /** Adds the provider once per process; later calls find it in place and do nothing. */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }
}
