package com.nornetia.qram.feature.notification

import android.app.Activity
import android.widget.EditText
import com.nornetia.qram.AppHost
import com.nornetia.qram.R
import com.nornetia.qram.firebase.FirebaseMessagingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 10: the Firebase token the app registers, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @After
    fun tearDown() = AppHost.stop()

    /** Logs in through the login screen (the launcher lands there with the stand-in's captcha). */
    private fun submitLogin(user: String, password: String): Activity {
        val login = AppHost.start()
        AppHost.waitFor("the captcha") { AppHost.backend.lastCaptchaText() != null }
        login.findViewById<EditText>(R.id.etInputId).setText(user)
        login.findViewById<EditText>(R.id.etInputPassword).setText(password)
        login.findViewById<EditText>(R.id.etUserCaptcha).setText(AppHost.backend.lastCaptchaText())
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        return login
    }

    @Test
    fun firebaseTokenIsRegisteredAfterLogin() {
        submitLogin("owner01", "Qram1234")
        AppHost.waitFor("register-fcm", 20000) { AppHost.backend.fcmIdOf("owner01") != null }
        assertNotNull(FirebaseMessagingStandIn.currentToken())
        assertEquals(FirebaseMessagingStandIn.currentToken(), AppHost.backend.fcmIdOf("owner01"))
    }
}
