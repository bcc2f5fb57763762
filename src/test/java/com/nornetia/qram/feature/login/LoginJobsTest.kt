/*
 * Covers the login screen's jobs under Robolectric, each starting from AppHost.start and acting on
 * LoginActivity's views by id, while AppHost.backend serves captchas and records failed logins,
 * locks, passwords and messaging ids. MainLogin.device runs before each test and AppHost.stop
 * after it. submit fills in the user, password and captcha (the backend's current captcha by
 * default), clicks login and idles 3 s, so the assertions that follow read a settled result. A
 * successful login is detected through Robolectric's record of started activities, and destination
 * reads the current destination of loginNavHost.
 */
package com.nornetia.qram.feature.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceStore
import com.nornetia.qram.MainLogin
import com.nornetia.qram.AppHost
import com.nornetia.qram.R
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity
import com.nornetia.qram.firebase.FirebaseMessagingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The login screen's jobs, each driven from the app's start (the launcher's
 * SplashActivity leads to LoginActivity) against the backend stand-in. What the device gives
 * beforehand: the Firebase app (its token comes from the messaging stand-in), and the update service is the library's FakeAppUpdateManager ("no update").
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val backend get() = AppHost.backend

    @Before
    fun device() {
        MainLogin.device()
    }

    @After
    fun stop() = AppHost.stop()

    /**
     * A missing view fails with the texts currently visible, so the failure shows which screen was
     * actually displayed.
     */
    private fun view(root: View, id: Int): View = root.findViewById(id) ?: error("no view $id: ${AppHost.visibleTexts(root)}")

    private fun text(a: Activity, id: Int) = (view(a.window.decorView, id) as TextView).text.toString()

    /**
     * The default captcha is evaluated at each call, so repeated submits always answer the latest
     * captcha unless a caller passes a wrong one.
     */
    private fun submit(a: Activity, user: String, password: String, captcha: String = backend.lastCaptchaText()) {
        a.findViewById<EditText>(R.id.etInputId).setText(user)
        a.findViewById<EditText>(R.id.etInputPassword).setText(password)
        a.findViewById<EditText>(R.id.etUserCaptcha).setText(captcha)
        a.findViewById<View>(R.id.btnLogin).performClick()
        AppHost.idle(3000)
    }

    private fun destination(a: Activity): Int {
        val host = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    @Test
    fun splashLeadsToTheLoginFormWithTheStandInsCaptcha() {
        val a = AppHost.start()
        assertEquals(LoginActivity::class.java, a.javaClass)
        assertNotNull(a.findViewById<ImageView>(R.id.ivCaptcha).drawable)
        assertEquals("ID", text(a, R.id.addressLabel))
        // the update check answered (no update), so no update flow covers the form
        val updates = (a as LoginActivity).appUpdateManager as com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
        assertTrue(!updates.isImmediateFlowVisible)
    }

    @Test
    fun seededUserLogsInAndLandsOnMain() {
        val a = AppHost.start()
        submit(a, "owner01", "Qram1234")
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        AppHost.waitFor("the main screen") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("owner01", GlobalContext.get().get<PreferenceStore>().getString("profile pref userName key"))
        // The messaging id the backend registered for owner01 must equal the token the app
        // received from FirebaseMessagingStandIn.
        assertEquals(FirebaseMessagingStandIn.currentToken(), backend.fcmIdOf("owner01"))
    }

    @Test
    fun emptyPasswordShowsItsErrorAndSendsNothing() {
        val a = AppHost.start()
        submit(a, "owner02", "")
        // The empty password is caught before any request: the backend counts no failed login and
        // no activity is started.
        assertEquals(a.getString(R.string.login_password_empty_error), text(a, R.id.tvErrorCaptchaEditText))
        assertEquals(0, backend.failedLogins("owner02"))
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun refreshLoadsANewCaptcha() {
        val a = AppHost.start()
        val first = backend.lastCaptchaText()
        val image = a.findViewById<ImageView>(R.id.ivCaptcha).drawable
        a.findViewById<View>(R.id.tvRefrechCaptcha).performClick()
        AppHost.waitFor("a new captcha") { backend.lastCaptchaText() != first }
        // After the backend issues the captcha, an extra idle lets the app put the new image in
        // place; drawables are compared as objects.
        AppHost.idle()
        assertNotEquals(image, a.findViewById<ImageView>(R.id.ivCaptcha).drawable)
    }

    @Test
    fun languageSwitchesBetweenEnglishAndIndonesian() {
        var a = AppHost.start()
        assertEquals("Masuk", text(a, R.id.btnLogin))
        a.findViewById<View>(R.id.linearLayout).performClick()
        AppHost.idle()
        view(ShadowDialog.getLatestDialog().window!!.decorView, R.id.languageRowEnglish).performClick()
        // Choosing a language replaces the activity, so the following assertions read the activity
        // that AppHost.follow returns.
        a = AppHost.follow(a)
        assertEquals("EN", text(a, R.id.addressLabel))
        assertEquals("Login", text(a, R.id.btnLogin))
        a.findViewById<View>(R.id.linearLayout).performClick()
        AppHost.idle()
        view(ShadowDialog.getLatestDialog().window!!.decorView, R.id.languageRowIndonesia).performClick()
        a = AppHost.follow(a)
        assertEquals("ID", text(a, R.id.addressLabel))
        assertEquals("Masuk", text(a, R.id.btnLogin))
    }

    @Test
    fun wrongPasswordShowsTheRefusalAndANewCaptcha() {
        val a = AppHost.start()
        val first = backend.lastCaptchaText()
        submit(a, "owner02", "Salah999")
        // One wrong password counts one failure at the backend and also brings a new captcha.
        assertEquals("User ID atau password salah", text(a, R.id.tvErrorCaptchaEditText))
        assertEquals(1, backend.failedLogins("owner02"))
        assertNotEquals(first, backend.lastCaptchaText())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun registerLinkOpensTheRegisterPage() {
        val a = AppHost.start()
        a.findViewById<View>(R.id.llHaventAccount).performClick()
        val page = AppHost.follow(a) as RegisterWebViewActivity
        // Robolectric's WebView shadow records the last URL loaded, which must be the page's
        // Indonesian URL while the app is in Indonesian.
        val loaded = shadowOf(page.findViewById<android.webkit.WebView>(page.binding.contentGroup.id)).lastLoadedUrl
        assertEquals(page.getUrls().getIndonesianLanguage(), loaded)
    }

    @Test
    fun threeWrongPasswordsLockTheUserOut() {
        val a = AppHost.start()
        // Each of the three submits answers the current captcha, so the backend counts every one
        // as a wrong password and locks the user after the third.
        repeat(3) { submit(a, "cashier01", "Wrong999") }
        assertTrue(backend.isLocked("cashier01"))
        assertTrue(text(a, R.id.tvErrorCaptchaEditText).contains("tiga kali"))
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun flaggedUserLandsOnTheForcedPasswordChange() {
        val a = AppHost.start()
        submit(a, "newuser01", "Awal1234")
        assertEquals(R.id.forceChangeFragment, destination(a))
        // A five-character password is refused in the app, and the backend's password stays the
        // old one.
        a.findViewById<EditText>(R.id.etInputPassword).setText("short")
        a.findViewById<EditText>(R.id.etInputPasswordConfirm).setText("short")
        a.findViewById<View>(R.id.btnLogin).performClick()
        AppHost.idle()
        assertEquals(a.getString(R.string.password_minimum_error), text(a, R.id.tvErrorEditText))
        assertEquals("Awal1234", backend.passwordOf("newuser01"))
        a.findViewById<EditText>(R.id.etInputPassword).setText("Baru5678")
        a.findViewById<EditText>(R.id.etInputPasswordConfirm).setText("Baru5678")
        a.findViewById<View>(R.id.btnLogin).performClick()
        // The backend's password changes first; only after that does the nav graph leave the
        // forced-change screen for the login form.
        AppHost.waitFor("the change on the stand-in") { backend.passwordOf("newuser01") == "Baru5678" }
        AppHost.waitFor("the login form") { destination(a) != R.id.forceChangeFragment }
        AppHost.idle()
        submit(a, "newuser01", "Baru5678")
        AppHost.waitFor("the main screen") { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun forgotLinkOpensTheForgotChooser() {
        val a = AppHost.start()
        a.findViewById<View>(R.id.tvForgotLogin).performClick()
        AppHost.idle()
        assertEquals(R.id.fragmentForgotController, destination(a))
    }
}
