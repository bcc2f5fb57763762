/*
 * Checks which page the help centre activity loads, and that a language picked on the login screen
 * takes effect. openHelpCentre walks from the login fragment through the forgot controller and the
 * forgot-user-id intro to PusatBantuanActivity, and urlOf reads the URL the WebView's shadow last
 * recorded. The first test writes the language straight into the Koin PreferenceStore before
 * opening the page, once for each fresh start. The second test picks a language in the login
 * screen's dialog, then expects a login screen without the Indonesian forgot link and the English
 * page.
 */
package com.nornetia.qram.feature.profile

import android.webkit.WebView
import com.nornetia.qram.AppHost
import com.nornetia.qram.Screens
import com.nornetia.qram.ShowLast
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.login.forgotcontroller.FragmentForgotController
import com.nornetia.qram.feature.login.login.FragmentLogin
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The help centre's WebView page follows the stored language, and the language
 * chosen on the login screen is stored and shown (nothing is fetched: the WebView only records the URL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpCentreLanguageTest {
    @get:Rule val showLast = ShowLast()

    @After fun stop() = AppHost.stop()

    /** From the login screen: forgot link, forgot-user-id intro, its help centre button. */
    private fun openHelpCentre(login: android.app.Activity): PusatBantuanActivity {
        // Each click first waits for the fragment that holds the named view, so every screen is
        // shown before it is tapped.
        Screens.click(Screens.waitShown(login, FragmentLogin::class.java), "tvForgotLogin")
        Screens.click(Screens.waitShown(login, FragmentForgotController::class.java), "submitButton")
        Screens.click(Screens.waitShown(login, ForgotIdIntroFragment::class.java), "actionButton3")
        // The help centre is started from the login activity, and the cast fails the test if
        // another activity came up.
        return AppHost.follow(login) as PusatBantuanActivity
    }

    /**
     * Null when the WebView never loaded a URL.
     */
    private fun urlOf(help: PusatBantuanActivity): String? =
        shadowOf(help.findViewById<WebView>(com.nornetia.qram.R.id.pusatBantuanWebView)).lastLoadedUrl

    /**
     * Writes under the key the app reads its language from; the value is a language code such as
     * "in" or "en".
     */
    private fun storeLanguage(language: String) =
        org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>().setString("change languange key", language)

    @Test
    fun helpCentreLoadsThePageOfTheStoredLanguage() {
        val login = AppHost.start()
        // The language is stored after the start but before the page opens, so the page reads it
        // when it opens.
        storeLanguage("in")
        assertEquals("https://www.bank.example/id/digital-channel/merchant-qr/pusat-bantuan-merchant", urlOf(openHelpCentre(login)))
        // A second start in the same test checks that the other stored language changes the loaded
        // page.
        val again = AppHost.start()
        storeLanguage("en")
        assertEquals("https://www.bank.example/en/digital-channel/merchant-qr/pusat-bantuan-merchant", urlOf(openHelpCentre(again)))
    }

    @Test
    fun languageChosenOnLoginIsStoredAndShown() {
        val login = AppHost.start()
        Screens.click(Screens.waitShown(login, FragmentLogin::class.java), "linearLayout")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(2131362229).performClick()
        // The dialog choice leads to another activity; it must again be a login activity.
        val english = AppHost.follow(login)
        assertTrue(english is LoginActivity)
        Screens.waitShown(english, FragmentLogin::class.java)
        println("english: " + Screens.texts(english))
        // English is judged by the absence of the Indonesian forgot-link text.
        assertTrue(!Screens.texts(english).contains("Lupa user ID atau kata sandi?"))
        // The "en" path in the loaded URL shows that the choice was stored, not only shown.
        assertEquals("https://www.bank.example/en/digital-channel/merchant-qr/pusat-bantuan-merchant", urlOf(openHelpCentre(english)))
    }
}
