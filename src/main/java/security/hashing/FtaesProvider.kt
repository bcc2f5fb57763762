package security.hashing

/**
 * Hashes the signature string of a request; Sha256Hasher gives the lowercase hex SHA-256 of its
 * UTF-8 bytes.
 */
interface FtaesProvider {
    fun hash(str: String): String
}
