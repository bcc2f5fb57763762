package com.nornetia.qram.feature.otp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.AppHost
import com.nornetia.qram.R
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.login.login.FragmentLogin
import com.nornetia.qram.feature.otp.inputotp.CustomOtpFragment
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag
import com.nornetia.qram.feature.otp.success.SuccessForgotPassFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password, driven from the login screen through the app's navigation against the
 * backend stand-in: intro -> user id and captcha -> OTP keypad -> new password twice -> success.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobsTest {
    /** The seeded user whose password a test resets. */
    private var user = "cashier01"
    private var oldPassword = "Kasir1234"

    @After
    fun stop() = AppHost.stop()

    private fun click(a: Activity, id: Int, wait: Long = 1500) {
        a.findViewById<View>(id).performClick()
        AppHost.idle(wait)
    }

    /** The text field inside the view (the forms' fields sit in layouts and carry no id of their own). */
    private fun field(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { field(v.getChildAt(it)) }
        else -> null
    }

    private fun type(a: Activity, id: Int, text: String) {
        field(a.findViewById(id))!!.setText(text)
        AppHost.idle(200)
    }

    /** The screen the login activity's navigation host shows. */
    private fun current(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment

    private fun texts(a: Activity) = AppHost.visibleTexts(a.window.decorView)

    /** The OTP keypad as the code reads it: id btn0 types "1" ... btn8 "9", btn9 "0"; btnBack sends. */
    private fun enterOtp(a: Activity, code: String) {
        val keys = intArrayOf(R.id.btn9, R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8)
        code.forEach { click(a, keys[it - '0'], 100) }
        click(a, R.id.btnBack, 0)
    }

    /**
     * Login screen -> forgot link -> "forgot password" -> intro -> user id -> the captcha step; with
     * [sendEmptyFirst], a send with the user id field untouched shows its error first.
     */
    private fun toCaptcha(sendEmptyFirst: Boolean = false): Activity {
        val a = AppHost.start()
        assertTrue(current(a) is FragmentLogin)
        click(a, R.id.tvForgotLogin)
        click(a, R.id.forgotControllerPassword)
        click(a, R.id.forgotPassIntroPrimary)
        if (sendEmptyFirst) {
            click(a, R.id.btnSendEmail)
            assertTrue(texts(a).toString(), "Silakan masukkan user ID Anda" in texts(a))
        }
        type(a, R.id.etUserIdLayout, user)
        click(a, R.id.btnSendEmail)
        AppHost.waitFor("the captcha") { current(a) is ForgotPassCaptchaFragment && AppHost.backend.lastCaptchaText() != null }
        return a
    }

    private fun captchaToOtp(a: Activity) {
        type(a, R.id.etUserCaptchaLayout, AppHost.backend.lastCaptchaText())
        click(a, R.id.btnSendUserID)
        AppHost.waitFor("the OTP screen") { current(a) is CustomOtpFragment }
    }

    private fun login(a: Activity, password: String) {
        type(a, R.id.etInputId, user)
        type(a, R.id.etInputPassword, password)
        type(a, R.id.etUserCaptcha, AppHost.backend.lastCaptchaText())
        click(a, R.id.btnLogin)
    }

    @Test
    fun seededUserResetsThePasswordAndLogsInWithTheNewOne() {
        val a = toCaptcha()
        captchaToOtp(a)
        enterOtp(a, AppHost.backend.lastOtp(user))
        AppHost.waitFor("the new password step") { current(a) is NewPassFirstStepFrag }
        type(a, R.id.etUserIdLayout, "Baru12345")
        type(a, R.id.etUserIdLayoutConfirm, "Baru12345")
        click(a, R.id.btnContinue)
        AppHost.waitFor("the success screen") { current(a) is SuccessForgotPassFrag }
        assertEquals("Baru12345", AppHost.backend.passwordOf(user))

        click(a, R.id.btnClick)
        assertTrue(current(a) is FragmentLogin)
        login(a, oldPassword)
        AppHost.waitFor("the refusal") { "User ID atau password salah" in texts(a) }
        assertNull(AppHost.backend.accessKeyOf(user))
        AppHost.idle(1500)
        login(a, "Baru12345")
        // the stand-in opens a session for the user (what happens after login is the login screen's job)
        AppHost.waitFor("the session", 15000) { AppHost.backend.accessKeyOf(user) != null }
        assertEquals(0, AppHost.backend.failedLogins(user))
    }

    @Test
    fun emptyUserIdWrongCaptchaWrongOtpAndBrokenRulesShowTheirErrorsAndChangeNothing() {
        user = "owner02"
        oldPassword = "Sehat1234"
        val a = toCaptcha(sendEmptyFirst = true)
        type(a, R.id.etUserCaptchaLayout, "zzzzz")
        click(a, R.id.btnSendUserID)
        assertTrue(current(a) is ForgotPassCaptchaFragment)
        assertTrue(texts(a).toString(), "Kode captcha salah" in texts(a))

        captchaToOtp(a)
        enterOtp(a, "000000")
        // the code is cleared and the stand-in's message shows in the snackbar
        AppHost.waitFor("the refusal") { "OTP salah" in texts(a) }
        assertTrue(texts(a).toString(), "[]" in texts(a))
        assertTrue(current(a) is CustomOtpFragment)
        AppHost.idle(2000)

        enterOtp(a, AppHost.backend.lastOtp(user))
        AppHost.waitFor("the new password step") { current(a) is NewPassFirstStepFrag }
        type(a, R.id.etUserIdLayout, "Baru1")
        type(a, R.id.etUserIdLayoutConfirm, "Baru1")
        click(a, R.id.btnContinue)
        assertTrue(texts(a).toString(), texts(a).any { it.contains("8") })
        type(a, R.id.etUserIdLayout, "Baru12345")
        type(a, R.id.etUserIdLayoutConfirm, "Baru12346")
        click(a, R.id.btnContinue)
        assertTrue(texts(a).toString(), texts(a).any { it.contains("sama") || it.contains("match") })
        assertTrue(current(a) is NewPassFirstStepFrag)
        assertEquals(oldPassword, AppHost.backend.passwordOf(user))
        // up from the new password step stays on the OTP screen: the accepted code is not passed on again
        click(a, R.id.ivUp)
        assertTrue(current(a).toString(), current(a) is CustomOtpFragment)
    }

    @Test
    fun threeWrongOtpsLeadBackToTheCaptchaStep() {
        user = "owner01"
        oldPassword = "Qram1234"
        val a = toCaptcha()
        captchaToOtp(a)
        repeat(2) {
            enterOtp(a, "000000")
            AppHost.idle(2500)
        }
        enterOtp(a, "000000")
        AppHost.idle(700)
        assertTrue(texts(a).toString(), "[]" in texts(a))
        // after the code's pause the screen steps back to the captcha
        AppHost.waitFor("the captcha step") { current(a) is ForgotPassCaptchaFragment }
        assertFalse(current(a) is CustomOtpFragment)
        assertEquals(LoginActivity::class.java, a.javaClass)
        assertEquals(oldPassword, AppHost.backend.passwordOf(user))
    }

    @Test
    fun thirdUnknownUserIdShowsTheThreeTimesErrorAtTheCaptcha() {
        user = "nobody99"
        val a = toCaptcha()
        val prefs = org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>()
        repeat(3) {
            val shown = AppHost.backend.lastCaptchaText()
            type(a, R.id.etUserCaptchaLayout, shown)
            click(a, R.id.btnSendUserID)
            // each refusal loads a new captcha (the code's retry), which the next entry answers
            AppHost.waitFor("a new captcha") {
                AppHost.backend.lastCaptchaText() != shown &&
                    AppHost.backend.captchaText(prefs.getString("random client key pass")) == AppHost.backend.lastCaptchaText()
            }
        }
        assertTrue(texts(a).toString(), texts(a).any { it.contains("tiga kali") })
        assertTrue(current(a) is ForgotPassCaptchaFragment)
    }
}
