package crypto

/**
 * Thrown by the RSA helpers when a key cannot be parsed or a block cannot be encrypted or
 * decrypted; the cause is the underlying failure.
 */
class CryptoException(cause: Throwable) : Exception(cause)
