/*
 * Checks the app's RSA field cipher, its SHA-256 signature hasher and DecryptInterceptor against a
 * server side built here from a fresh 2048-bit key pair. setUp publishes the public key through
 * the system property named by Cipher2.PUBLIC_KEY_SETTING, and tearDown removes it. serverOpen
 * opens what the app encrypts with the public key. serverSeal seals text with the private key,
 * which the app must then open. The interceptor test passes a sealed body through a minimal Chain
 * whose proceed always answers 200 with that body.
 */
package app.cipher

import android.util.Base64
import app.securestore.GenerateValueUseCase
import com.google.gson.Gson
import com.nornetia.qram.core.data.datasource.remote.network.DecryptInterceptor
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.hashing.Sha256Hasher
import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

/**
 * The wire form of the field cipher, the signature hash and DecryptInterceptor, checked against a
 * server side made here with its own key pair (the stand-in's key reaches the app through the
 * "qram.rsa.publicKey" setting).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FieldCipherTest {
    /**
     * A new pair is made before each test, so no sealed value carries over between tests.
     */
    private lateinit var keys: KeyPair
    /**
     * Supplies the cached value the interceptor is built with; this test sets the public key
     * through the system property instead.
     */
    private val keyStore = object : GenerateValueUseCase {
        override fun getCachedValue() = "YOUR_X_TOKEN"
        override fun getCachedPublicKey() = "unused: replaced by the setting"
    }

    @Before
    fun setUp() {
        keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Base64.DEFAULT wraps lines, so whatever reads the setting must accept line breaks inside
        // the key text.
        System.setProperty(Cipher2.PUBLIC_KEY_SETTING, Base64.encodeToString(keys.public.encoded, Base64.DEFAULT))
    }

    @After
    fun tearDown() {
        // Cleared so a later test cannot pick up this run's key.
        System.clearProperty(Cipher2.PUBLIC_KEY_SETTING)
    }

    /**
     * A 2048-bit key gives 256-byte RSA blocks, so the field is read as whole 256-byte blocks and
     * the plaintexts are joined in order.
     */
    private fun serverOpen(field: String): String {
        val raw = Base64.decode(field, Base64.DEFAULT)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < raw.size) { out.write(cipher.doFinal(raw, offset, 256)); offset += 256 }
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    private fun serverSeal(text: String): String {
        val plain = text.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.private) }
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < plain.size) {
            // PKCS#1 v1.5 padding takes 11 of the 256 bytes, leaving at most 245 plaintext bytes
            // per block; 300 bytes would seal as 245 + 55.
            val length = minOf(245, plain.size - offset)
            out.write(cipher.doFinal(plain, offset, length)); offset += length
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun requestFieldsOpenWithThePrivateKey() {
        // This is 540 bytes, more than one block can hold, so it only round-trips if the cipher
        // splits it: 245 + 245 + 50 plaintext bytes give 768 sealed bytes.
        val long = "merchant-".repeat(60)
        val cipher = Cipher2(keyStore)
        assertEquals(long, serverOpen(cipher.encrypt(long)))
        // Empty and null input both give an empty field, not a sealed empty string.
        assertEquals("", cipher.encrypt(""))
        assertEquals("", cipher.encrypt(null))
    }

    @Test
    fun responseFieldsSealedWithThePrivateKeyOpenInTheApp() {
        val cipher = Cipher2(keyStore)
        assertEquals("ID1234567890", cipher.decrypt(serverSeal("ID1234567890")))
        // A field that does not open gives an empty string rather than an exception.
        assertEquals("", cipher.decrypt("not a sealed field"))
    }

    @Test
    fun signatureIsLowercaseHexSha256() {
        // The expected SHA-256 digest of "abc", in 64 lowercase hex characters.
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            Sha256Hasher().hash("abc")
        )
    }

    @Test
    fun decryptInterceptorHandsTheEnvelopeOnAsAJsonString() {
        // The outer body is sealed, and the envelope also holds a field sealed on its own, which
        // is left as it is.
        val envelope = """{"status":200,"message_en":"OK","message_id":"OK","data":{"x_access_key":"${serverSeal("k1")}"}}"""
        val body = intercept(serverSeal(envelope))
        // The interceptor passes the opened envelope on as a JSON string literal, so Gson reads it
        // back as a String equal to the envelope.
        assertEquals(envelope, Gson().fromJson(body, String::class.java))
        // A body that does not open comes out as the JSON literal null.
        assertEquals("null", intercept("garbage"))
    }

    private fun intercept(wireBody: String): String {
        val request = Request.Builder().url("https://qr.bank.example/mobile-api/v2/get-access").build()
        // Only request and proceed matter. proceed ignores its argument's body and always answers
        // 200 with the wire body as text/plain.
        val chain = object : Interceptor.Chain {
            override fun request() = request
            override fun proceed(request: Request): Response = Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(wireBody.toResponseBody("text/plain".toMediaType())).build()
            override fun connection(): Connection? = null
            // Throws so the test fails if the interceptor touches the call.
            override fun call(): Call = throw UnsupportedOperationException()
            override fun connectTimeoutMillis() = 0
            override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
            override fun readTimeoutMillis() = 0
            override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
            override fun writeTimeoutMillis() = 0
            override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
        }
        return DecryptInterceptor(Sha256Hasher(), keyStore).intercept(chain).body!!.string()
    }
}
