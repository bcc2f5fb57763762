package app.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.common.Logger
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM under a per-alias key, for the keystore round trips of the secure stores: encrypt (also
 * called buildKeyMap) returns the "iv" and "encrypted" entries, decrypt (also called transform)
 * opens them again. The key lives in AndroidKeyStore; where that provider is missing (a JVM host)
 * a key kept in memory for the process stands in. Failures are recorded, never thrown: encrypt then
 * returns an empty map and decrypt null.
 */
class CipherEngine {

    companion object {
        private val memoryKeys = HashMap<String, SecretKey>()

        private fun keyFor(alias: String): SecretKey {
            val keyStore = try {
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            } catch (e: Exception) {
                null
            }
            if (keyStore == null) {
                synchronized(memoryKeys) {
                    return memoryKeys.getOrPut(alias) {
                        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply { init(256) }.generateKey()
                    }
                }
            }
            (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            return keyGenerator.generateKey()
        }

        @JvmStatic
        fun encrypt(alias: String, plain: ByteArray): HashMap<String, ByteArray> {
            val out = HashMap<String, ByteArray>()
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, keyFor(alias))
                out["iv"] = cipher.iv
                out["encrypted"] = cipher.doFinal(plain)
            } catch (e: Exception) {
                Logger.getInstance().recordException(e)
                out.clear()
            }
            return out
        }

        @JvmStatic
        fun decrypt(alias: String, map: HashMap<*, *>): ByteArray? {
            return try {
                val iv = map["iv"] as ByteArray
                val encrypted = map["encrypted"] as ByteArray
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, keyFor(alias), GCMParameterSpec(128, iv))
                cipher.doFinal(encrypted)
            } catch (e: Exception) {
                Logger.getInstance().recordException(e)
                null
            }
        }

        @JvmStatic
        fun buildKeyMap(alias: String, plain: ByteArray): HashMap<String, ByteArray> = encrypt(alias, plain)

        @JvmStatic
        fun transform(alias: String, map: HashMap<*, *>): ByteArray? = decrypt(alias, map)
    }
}
