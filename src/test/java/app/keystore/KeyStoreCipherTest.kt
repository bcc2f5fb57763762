/*
 * Checks KeyStoreCipher and CipherEngine against the installed AndroidKeyStore provider. The
 * round-trip test checks the iv and encrypted parts of a sealed value, that the plaintext does not
 * appear in the ciphertext, and that a later encrypt keeps the key. It also checks that the secret
 * key is stored under the alias the test looks up.
 */
package app.keystore

import androidx.security.crypto.EncryptedSharedPreferences
import com.nornetia.qram.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.KeyStore

/**
 * The app's KeyStoreCipher and CipherEngine on the "AndroidKeyStore" stand-in, and
 * EncryptedSharedPreferences (stand-in) writing to an ordinary preferences file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyStoreCipherTest {
    @Before
    fun installKeyStore() {
        // Runs before each test, so KeyStore.getInstance("AndroidKeyStore") resolves when the
        // cipher first asks for its key.
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun keyStoreCipherRoundTrip() {
        val cipher = KeyStoreCipher(RuntimeEnvironment.getApplication(), CipherEngine())
        val sealed = cipher.encrypt("merchant secret 1234")
        assertEquals(setOf("iv", "encrypted"), sealed.keys)
        // ISO-8859-1 maps every byte to one character, so any ciphertext decodes without loss and
        // the substring search works on the raw bytes.
        assertFalse(String(sealed["encrypted"]!!, Charsets.ISO_8859_1).contains("merchant"))
        assertEquals("merchant secret 1234", cipher.decrypt(sealed))
        // a later value keeps the key, so the first still opens
        cipher.encrypt("second value")
        // Still opens after a second encrypt, so encrypt reuses the stored key and does not
        // replace it.
        assertEquals("merchant secret 1234", cipher.decrypt(sealed))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.getEntry("MyKeyAlias", null) is KeyStore.SecretKeyEntry)
    }

    @Test
    fun cipherEngineUsesTheKeyStore() {
        // Encrypting under a new alias creates the key there, as containsAlias confirms below.
        val sealed = CipherEngine.encrypt("engine-alias", "value".toByteArray())
        assertArrayEquals("value".toByteArray(), CipherEngine.decrypt("engine-alias", sealed))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias("engine-alias"))
    }
}
