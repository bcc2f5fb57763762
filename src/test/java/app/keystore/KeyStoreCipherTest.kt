package app.keystore

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey
import com.nornetia.qram.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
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
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun keyStoreCipherRoundTrip() {
        val cipher = KeyStoreCipher(RuntimeEnvironment.getApplication(), CipherEngine())
        val sealed = cipher.encrypt("merchant secret 1234")
        assertEquals(setOf("iv", "encrypted"), sealed.keys)
        assertFalse(String(sealed["encrypted"]!!, Charsets.ISO_8859_1).contains("merchant"))
        assertEquals("merchant secret 1234", cipher.decrypt(sealed))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.getEntry("MyKeyAlias", null) is KeyStore.SecretKeyEntry)
    }

    @Test
    fun cipherEngineUsesTheKeyStore() {
        val sealed = CipherEngine.encrypt("engine-alias", "value".toByteArray())
        assertArrayEquals("value".toByteArray(), CipherEngine.decrypt("engine-alias", sealed))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias("engine-alias"))
    }

    @Test
    fun encryptedPreferencesRoundTripAndNothingPlainOnDisk() {
        val context = RuntimeEnvironment.getApplication()
        val open = {
            EncryptedSharedPreferences.create(
                context, "secure_test_prefs",
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM
            )
        }
        val prefs = open()
        val heard = mutableListOf<String?>()
        prefs.registerOnSharedPreferenceChangeListener { _, key -> heard.add(key) }
        assertTrue(
            prefs.edit().putString("session token", "tok-SECRET-4711").putInt("attempts", 3)
                .putLong("expiry", 1767225600000L).putBoolean("biometric", true).putFloat("ratio", 0.5f)
                .putStringSet("outlets", setOf("outlet-A", "outlet-B")).commit()
        )
        assertEquals(6, heard.size)

        val reopened = open()
        assertEquals("tok-SECRET-4711", reopened.getString("session token", null))
        assertEquals(3, reopened.getInt("attempts", 0))
        assertEquals(1767225600000L, reopened.getLong("expiry", 0L))
        assertTrue(reopened.getBoolean("biometric", false))
        assertEquals(0.5f, reopened.getFloat("ratio", 0f))
        assertEquals(setOf("outlet-A", "outlet-B"), reopened.getStringSet("outlets", null))
        assertEquals(6, reopened.all.size)
        assertNull(reopened.getString("missing", null))

        val file = File(context.dataDir, "shared_prefs/secure_test_prefs.xml")
        assertTrue(file.isFile)
        val onDisk = file.readText()
        for (plain in listOf("session token", "tok-SECRET-4711", "attempts", "outlet-A", "biometric")) {
            assertFalse("plain \"$plain\" on disk", onDisk.contains(plain))
        }

        reopened.edit().remove("attempts").commit()
        assertFalse(open().contains("attempts"))
        reopened.edit().clear().putString("kept", "after clear").commit()
        assertEquals(mapOf("kept" to "after clear"), open().all)
    }
}
