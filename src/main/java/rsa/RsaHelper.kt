package rsa

/**
 * The field cipher as the outlet mapper sees it: decrypt opens a server-encrypted field,
 * encryptRequest encrypts a request value. Cipher2 implements it.
 */
interface RsaHelper {
    fun decrypt(value: String?): String

    fun encryptRequest(value: String?): String
}
