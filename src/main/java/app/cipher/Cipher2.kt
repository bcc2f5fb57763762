package app.cipher

import android.util.Base64
import app.common.Logger
import app.securestore.GenerateValueUseCase
import rsa.RsaHelper
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with PKCS#1 v1.5 padding under the app's public key, one field at a time.
 *
 * encrypt: UTF-8 bytes, cut into chunks of (key bytes - 11) = 245 for a 2048-bit key, each chunk
 * encrypted with the public key (padding type 2), the 256-byte blocks joined and Base64-encoded
 * without line breaks.
 *
 * decrypt: Base64 (line breaks allowed), cut into 256-byte blocks, each opened with the public key
 * (DECRYPT_MODE with the public key, padding type 1, i.e. what the server made with its private key),
 * joined and read as UTF-8.
 *
 * null and "" give "". A field that cannot be opened is recorded and gives "", so callers can fall
 * back to the text as sent (FetchQrFlow does).
 *
 * The key is the one keyProvider holds (the key bundled in SecurePreferenceStore); the system
 * property "qram.rsa.publicKey" (Base64 X.509 SubjectPublicKeyInfo, PEM markers allowed) replaces
 * it, so that the app can talk to a server that holds its own key pair.
 */
class Cipher2(val keyProvider: GenerateValueUseCase) : CipherHolder, RsaHelper {

    private fun publicKey(): RSAPublicKey {
        val text = System.getProperty(PUBLIC_KEY_SETTING) ?: keyProvider.getCachedPublicKey()
        val body = text.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
        val bytes = Base64.decode(body, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes)) as RSAPublicKey
    }

    private fun cryptBlocks(mode: Int, data: ByteArray): ByteArray {
        val key = publicKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(mode, key)
        val keyBytes = (key.modulus.bitLength() + 7) / 8
        val blockSize = if (mode == Cipher.ENCRYPT_MODE) keyBytes - 11 else keyBytes
        val result = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val length = minOf(blockSize, data.size - offset)
            result.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return result.toByteArray()
    }

    override fun encrypt(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        try {
            return Base64.encodeToString(cryptBlocks(Cipher.ENCRYPT_MODE, value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            throw CipherException(e)
        }
    }

    override fun decrypt(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            String(cryptBlocks(Cipher.DECRYPT_MODE, Base64.decode(value, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.getInstance().recordException(CipherException(e))
            ""
        }
    }

    override fun encryptRequest(value: String?): String = encrypt(value)

    companion object {
        const val PUBLIC_KEY_SETTING = "qram.rsa.publicKey"
    }
}
