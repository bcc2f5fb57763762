package app.cipher

/**
 * A field could not be encrypted or opened with the RSA public key.
 */
class CipherException(cause: Throwable) : Exception(cause)
