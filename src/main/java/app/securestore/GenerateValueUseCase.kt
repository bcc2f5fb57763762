package app.securestore

/**
 * The values the request layer needs from secure storage: the shared x_token (also the signature
 * secret before login) and the RSA public key of the field cipher. SecurePreferenceStore caches
 * both; getValue and getDecryptionKey are the names the callers use for them.
 */
interface GenerateValueUseCase {
    fun getCachedValue(): String

    fun getCachedPublicKey(): String

    /** The x_token. */
    fun getValue(): String = getCachedValue()

    /** The key server-encrypted text is opened with: the public key. */
    fun getDecryptionKey(): String = getCachedPublicKey()
}
