package app.cipher

/**
 * The field cipher of the API: every request value is encrypted on its own, and every string the
 * server puts in a response is opened on its own. encryptField and decryptField are the same two
 * operations under the names some callers use.
 */
interface CipherHolder {
    fun encrypt(value: String?): String

    fun decrypt(value: String?): String

    fun encryptField(value: String?): String = encrypt(value)

    fun decryptField(value: String?): String = decrypt(value)
}
