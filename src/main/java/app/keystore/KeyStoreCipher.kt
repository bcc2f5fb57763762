/*
 * Encrypts strings with AES-GCM under a key kept in the Android Keystore at a fixed alias, and
 * decrypts them back. encrypt returns the IV and ciphertext in a map under "iv" and "encrypted",
 * and decrypt needs that same map. Errors inside the cipher steps are logged rather than thrown.
 */
package app.keystore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.common.Logger
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class KeyStoreCipher(context: Context, @JvmField val securityHelper: CipherEngine) {

    fun encrypt(plainText: String): HashMap<String, ByteArray> {
        // A key is generated under the alias only when none exists there yet
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val builder = KeyGenParameterSpec.Builder(
            "MyKeyAlias",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(true)
        // Key generator setup and the alias check run outside the try, so a failure there reaches
        // the caller instead of being logged.
        keyGenerator.init(builder.build())

        val aliasStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!aliasStore.containsAlias("MyKeyAlias")) keyGenerator.generateKey()
        val plaintext = plainText.toByteArray(Charsets.UTF_8)
        val out = HashMap<String, ByteArray>()

        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            val entry = keyStore.getEntry("MyKeyAlias", null) as KeyStore.SecretKeyEntry
            val key = entry.secretKey

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is supplied: because randomized encryption is required, the Keystore generates
            // a fresh one on each call.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val iv = cipher.iv  // Save IV for decryption
            val encryptedText = cipher.doFinal(plaintext)

            out.put("iv",iv);
            out.put("encrypted",encryptedText)

        } catch (e: Throwable) {
            Logger.getInstance().recordException(e)
        }
        // After a failure the map comes back empty, since both entries are put only after doFinal
        // succeeds.
        return out
    }

    fun decrypt(out:HashMap<String, ByteArray>): String {
        var decryptedText: ByteArray? = null

        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            val entry = keyStore.getEntry("MyKeyAlias", null) as KeyStore.SecretKeyEntry
            val key = entry.secretKey

            val encryptedText = out.get("encrypted")
            val iv = out.get("iv")

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A missing "iv" entry makes this constructor throw, and the catch below logs it.
            val spec = GCMParameterSpec(128, iv) // 128-bit authentication tag length
            cipher.init(Cipher.DECRYPT_MODE, key, spec)

            decryptedText = cipher.doFinal(encryptedText)
        } catch (e: Throwable) {
            Logger.getInstance().recordException(e)
        }
        return try {
            // A failed decryption leaves the array null, so checkNotNull throws and the method
            // returns an empty string, the same result as decrypting an empty plaintext.
            String(checkNotNull(decryptedText), Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.getInstance().recordException(e)
            ""
        }
    }
}
