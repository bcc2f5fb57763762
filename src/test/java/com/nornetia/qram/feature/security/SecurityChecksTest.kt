/*
 * Checks that Sha256Hasher turns a signed request string into a stable 64-character lowercase hex
 * digest, and that changing one character of it, the user name, gives a different digest.
 */
package com.nornetia.qram.feature.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.hashing.Sha256Hasher

/**
 * The rules the security checks compute, on a clean device or input and on a tampered one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurityChecksTest {

    @Test
    fun requestSignatureHashChangesWhenTheSignedStringIsTampered() {
        val hasher = Sha256Hasher()
        val clean = "/v2/login:username:owner01:x_token"
        val digest = hasher.hash(clean)
        // SHA-256 gives 32 bytes, and at two hex characters per byte that is 64; the regex also
        // rules out uppercase digits.
        assertEquals(64, digest.length)
        assertTrue(digest.matches(Regex("[0-9a-f]{64}")))
        assertEquals(digest, hasher.hash(clean))
        assertNotEquals(digest, hasher.hash("/v2/login:username:owner02:x_token"))
        assertEquals(
            "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
            hasher.hash("")
        )
    }
}
