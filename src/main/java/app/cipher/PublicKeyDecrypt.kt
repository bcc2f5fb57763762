package app.cipher

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Decrypts data the server encrypted with its private key, block by block, with the given public
 * key (Base64 X.509, PEM markers allowed): the notification description path.
 */
object PublicKeyDecrypt {
    @JvmStatic
    fun decrypt(key: String, data: ByteArray): ByteArray {
        try {
            val body = key.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "")
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT))) as RSAPublicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, publicKey)
            val blockSize = (publicKey.modulus.bitLength() + 7) / 8
            val result = ByteArrayOutputStream()
            var offset = 0
            while (offset < data.size) {
                val length = minOf(blockSize, data.size - offset)
                result.write(cipher.doFinal(data, offset, length))
                offset += length
            }
            return result.toByteArray()
        } catch (e: Exception) {
            throw CipherException(e)
        }
    }
}
