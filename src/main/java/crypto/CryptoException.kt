package crypto

/**
 * Thrown by the RSA helpers in AppUtils when a key cannot be parsed or a cipher step fails; the
 * original failure is the cause.
 */
class CryptoException(cause: Throwable) : Exception(cause)
