/*
 * Drives the forgot-user-id flow end to end under Robolectric, from the login screen through the
 * chooser, intro, e-mail, phone, captcha and OTP steps, finding views by name through Screens
 * while AppHost.backend answers requests and records captchas, OTPs and messages. toCaptcha brings
 * every test to the captcha step, and sendCaptchaForOtp and typePin then drive the OTP step. The
 * tests assert on visible texts and on how many user-ID messages reached owner01. Each time a
 * captcha reloads, the helpers wait until the backend has issued a new captcha and the app has
 * stored its matching client key; a submit made earlier would answer the previous captcha.
 */
package com.nornetia.qram.feature.forgotid

import android.app.Activity
import com.nornetia.qram.AppHost
import com.nornetia.qram.Screens
import com.nornetia.qram.ShowLast
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo
import com.nornetia.qram.feature.forgotid.success.ForgotIdSuccessFragment
import com.nornetia.qram.feature.login.forgotcontroller.FragmentForgotController
import com.nornetia.qram.feature.login.login.FragmentLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The forgot-user-id flow from the login screen's forgot link, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ForgotIdFlowTest {
    @get:org.junit.Rule val showLast = ShowLast()

    @After fun stop() = AppHost.stop()

    /** From the login screen through the chooser, the intro, e-mail and phone number to the captcha step. */
    private fun toCaptcha(email: String, phone: String): Pair<Activity, ForgotIdFragmentStepThree> {
        val login = AppHost.start()
        Screens.click(Screens.waitShown(login, FragmentLogin::class.java), "tvForgotLogin")
        Screens.click(Screens.waitShown(login, FragmentForgotController::class.java), "submitButton")
        Screens.click(Screens.waitShown(login, ForgotIdIntroFragment::class.java), "actionButton2")
        val emailStep = Screens.waitShown(login, ForgotIdFragment::class.java)
        Screens.setText(emailStep, "etUserId", email)
        Screens.click(emailStep, "btnSendEmail")
        val phoneStep = Screens.waitShown(login, ForgotIdFragmentStepTwo::class.java)
        // Each character of the phone string becomes a keypad click on the view named "btn" plus
        // that digit, so "0812" clicks btn0, btn8, btn1 and btn2 in turn.
        phone.forEach { Screens.click(phoneStep, "btn$it") }
        // The login screen's captcha is read before btnOkay so that the wait below can tell when
        // the captcha step has fetched a captcha of its own.
        val loginCaptcha = AppHost.backend.lastCaptchaText()
        Screens.click(phoneStep, "btnOkay")
        val captcha = Screens.waitShown(login, ForgotIdFragmentStepThree::class.java)
        // Seeing the fragment is not enough, because its captcha request may still be in flight;
        // the wait is for the backend's last captcha to differ from the login one.
        AppHost.waitFor("captcha") { AppHost.backend.lastCaptchaText() != loginCaptcha }
        captchaStored()
        return login to captcha
    }

    /** Waits until the app has stored the stand-in's last captcha (its client rand), as the request reads it. */
    private fun captchaStored() = AppHost.waitFor("captcha stored") {
        // The preference entry under "random client key pass" is the value the app sends with its
        // next captcha answer, so this polls until the backend maps it to the captcha it issued
        // last.
        val prefs = org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>()
        AppHost.backend.captchaText(prefs.getString("random client key pass")) == AppHost.backend.lastCaptchaText()
    }

    private fun outbox() = AppHost.backend.messagesTo("owner01")

    /**
     * Counts messages to owner01 that carry its user ID; tests take this count before acting and
     * compare it afterwards, so earlier messages do not affect the result.
     */
    private fun userIdMails() = outbox().count { it.contains("User ID owner01") }

    /** Sends the captcha's text and waits for the stand-in's OTP message to owner01. */
    private fun sendCaptchaForOtp(step: ForgotIdFragmentStepThree): String {
        // The outbox size is taken before sending, so the wait detects the new OTP message rather
        // than an older one.
        val sent = outbox().size
        sendCaptcha(step, AppHost.backend.lastCaptchaText())
        AppHost.waitFor("otp sent") { outbox().size > sent }
        return AppHost.backend.lastOtp("owner01")
    }

    private fun captchaError(step: ForgotIdFragmentStepThree) = Screens.view<android.widget.TextView>(step, "tvErrorEditText").text.toString()

    private fun sendCaptcha(step: ForgotIdFragmentStepThree, text: String) {
        Screens.setText(step, "etUserCaptcha", text)
        Screens.click(step, "btnSendUserID")
    }

    /** Types the OTP on the pin pad and sends it (the key beside 0). */
    private fun typePin(step: ForgotIdFragmentStepFour, pin: String) {
        pin.forEach { Screens.click(step, "btn$it") }
        Screens.click(step, "btnBack")
    }

    @Test
    fun seededMerchantGetsUserIdAndReturnsToLogin() {
        val (login, captcha) = toCaptcha("budi@mail.example", "081200000001")
        // The count is taken before the OTP is sent, so the wait below succeeds only once the
        // success step has produced a fresh user-ID message.
        val mails = userIdMails()
        val otp = sendCaptchaForOtp(captcha)
        val otpStep = Screens.waitShown(login, ForgotIdFragmentStepFour::class.java)
        typePin(otpStep, otp)
        val success = Screens.waitShown(login, ForgotIdSuccessFragment::class.java)
        AppHost.waitFor("user id sent") { userIdMails() > mails }
        println("success screen: " + Screens.texts(login))
        Screens.click(success, "actionButton")
        Screens.waitShown(login, FragmentLogin::class.java)
    }

    @Test
    fun wrongCaptchaAndWrongOtpShowTheirErrors() {
        val (login, captcha) = toCaptcha("budi@mail.example", "081200000001")
        // The first captcha is kept so the reload that follows the refusal can be detected.
        val first = AppHost.backend.lastCaptchaText()
        sendCaptcha(captcha, "WRONG1")
        AppHost.waitFor("captcha error") { Screens.view<android.widget.TextView>(captcha, "tvErrorEditText").text.isNotEmpty() }
        assertEquals("Kode captcha salah", captchaError(captcha))
        // A wrong captcha makes the app fetch another one, and both that fetch and the stored key
        // must settle before the correct text is sent.
        AppHost.waitFor("new captcha") { AppHost.backend.lastCaptchaText() != first }
        captchaStored()
        val mails = userIdMails()
        val otp = sendCaptchaForOtp(captcha)
        val otpStep = Screens.waitShown(login, ForgotIdFragmentStepFour::class.java)
        // Any six digits other than the real OTP work as the wrong pin: when the OTP is 000000 the
        // pin is 111111, otherwise it is 000000.
        typePin(otpStep, if (otp == "000000") "111111" else "000000")
        // the pin is cleared and the stand-in's message shows in the snackbar
        AppHost.waitFor("the refusal") { "OTP salah" in Screens.texts(login) }
        // After 2.5 s the flow must still be on the OTP step, and the user-ID count must be
        // unchanged, showing that the refusal sent nothing.
        AppHost.idle(2500)
        assertTrue(Screens.shown(login) is ForgotIdFragmentStepFour)
        assertTrue(userIdMails() == mails)
    }

    @Test
    fun expiredOtpIsResentAndTheOldOneRefused() {
        val (login, captcha) = toCaptcha("budi@mail.example", "081200000001")
        val old = sendCaptchaForOtp(captcha)
        val otpStep = Screens.waitShown(login, ForgotIdFragmentStepFour::class.java)
        // the app's 300 s timer runs out (the stand-in's clock is left alone: its solved captcha stays valid for the resend)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        AppHost.idle(500)
        Screens.click(otpStep, "resendText")
        // The resend succeeds only once the backend holds a new OTP for owner01, which differs
        // from the one the test saved.
        AppHost.waitFor("new otp") { AppHost.backend.lastOtp("owner01") != old }
        // The expired code, typed after the resend, must leave the flow on the OTP step; the fresh
        // OTP typed next reaches the success screen.
        typePin(otpStep, old)
        AppHost.idle(2500)
        assertTrue(Screens.shown(login) is ForgotIdFragmentStepFour)
        typePin(otpStep, AppHost.backend.lastOtp("owner01"))
        Screens.waitShown(login, ForgotIdSuccessFragment::class.java)
    }

    @Test
    fun threeWrongOtpsShowTheThreeTimesErrorAndStepBackToTheCaptcha() {
        val (login, captcha) = toCaptcha("budi@mail.example", "081200000001")
        val mails = userIdMails()
        val otp = sendCaptchaForOtp(captcha)
        val otpStep = Screens.waitShown(login, ForgotIdFragmentStepFour::class.java)
        val wrong = if (otp == "000000") "111111" else "000000"
        // The first two wrong pins are each followed by 2.5 s of idling so each refusal settles
        // before the next; the third one triggers the three-times message.
        repeat(2) {
            typePin(otpStep, wrong)
            AppHost.idle(2500)
        }
        typePin(otpStep, wrong)
        AppHost.waitFor("the three-times message") { Screens.texts(login).any { it.contains("tiga kali") } }
        // after the code's pause the screen steps back to the captcha
        Screens.waitShown(login, ForgotIdFragmentStepThree::class.java)
        // Three wrong OTPs must not send the user ID, so the count equals the one taken before the
        // first attempt.
        assertEquals(mails, userIdMails())
    }

    @Test
    fun thirdUnregisteredEntryShowsTheThreeTimesErrorAtTheCaptcha() {
        // An e-mail and phone that are not registered still reach the captcha step, because
        // toCaptcha has no checks that depend on the entry.
        val (login, captcha) = toCaptcha("nobody@mail.example", "081299999999")
        repeat(3) {
            val shown = AppHost.backend.lastCaptchaText()
            sendCaptcha(captcha, shown)
            // each refusal loads a new captcha (the code's retry), which the next entry answers
            AppHost.waitFor("a new captcha") { AppHost.backend.lastCaptchaText() != shown }
            captchaStored()
        }
        // The error text is passed as the assertion message, so a failure shows what the screen
        // displayed.
        assertTrue(captchaError(captcha), captchaError(captcha).contains("tiga kali"))
        assertTrue(Screens.shown(login) is ForgotIdFragmentStepThree)
    }
}
