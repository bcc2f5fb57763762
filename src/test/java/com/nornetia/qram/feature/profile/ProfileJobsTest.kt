/*
 * Covers the profile tab reached after a real login. profileOf logs in with MainLogin, checks that
 * MainActivity came up, switches the bottom navigation to the profile item and returns the shown
 * ProfileFragment. The tests then read the profile's text views by name through Screens, open the
 * help centre from the first menu entry after storing "en", and, as an owner, pick an outlet on
 * the owner screen from the third entry and check what the profile and the PreferenceStore hold
 * afterwards.
 */
package com.nornetia.qram.feature.profile

import android.app.Activity
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornetia.qram.AppHost
import com.nornetia.qram.Screens
import com.nornetia.qram.ShowLast
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.feature.owner.OwnerFragment
import com.nornetia.qram.feature.profile.ProfileFragment
import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile tab after a login from the start, its outlet detail, and the owner's outlet list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {
    @get:Rule val showLast = ShowLast()

    @After fun stop() = AppHost.stop()

    /** Logs in from the start with the login form and follows to the main screen's profile tab. */
    private fun profileOf(user: String, password: String): Pair<Activity, ProfileFragment> {
        val main = MainLogin.login(user, password)
        assertTrue("$main", main is MainActivity)
        // The extra idle lets the main screen settle after login before the tab is switched.
        AppHost.idle(2000)
        // Setting selectedItemId switches tabs as a tap would; waitShown then returns the profile
        // fragment once it is shown.
        main.findViewById<BottomNavigationView>(R.id.top_view).selectedItemId = R.id.profileFragment
        return main to Screens.waitShown(main, ProfileFragment::class.java)
    }

    @Test
    fun profileTabShowsTheStoredProfile() {
        val (main, profile) = profileOf("cashier01", "Kasir1234")
        println("profile: " + Screens.texts(main))
        assertEquals("Siti Rahma", Screens.view<TextView>(profile, "nameText").text.toString())
        assertEquals("Cashier", Screens.view<TextView>(profile, "roleText").text.toString())
        assertEquals("SR", Screens.view<TextView>(profile, "initialsText").text.toString())
    }

    @Test
    fun helpCentreFromTheProfileLoadsThePageOfTheStoredLanguage() {
        val (main, profile) = profileOf("cashier01", "Kasir1234")
        // The language is stored after the profile is open but before the menu tap, so the help
        // centre reads it when it opens.
        org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>().setString("change languange key", "en")
        Screens.click(profile, "firstMenuButton")
        // The help centre comes up as a separate activity started from main, checked by type
        // below.
        val help = AppHost.follow(main)
        assertTrue("$help", help is com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity)
        assertEquals("https://www.bank.example/en/digital-channel/merchant-qr/pusat-bantuan-merchant",
            shadowOf(help.findViewById<android.webkit.WebView>(R.id.pusatBantuanWebView)).lastLoadedUrl)
    }

    /**
     * The same PreferenceStore the app gets from Koin, read after the outlet is picked.
     */
    private fun prefs() = org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>()

    /** On the owner screen (from the profile's third entry), taps the row of the outlet named [name]. */
    private fun pickOutlet(main: Activity, profile: ProfileFragment, name: String): ProfileFragment {
        Screens.click(profile, "thirdMenuButton")
        val owner = Screens.waitShown(main, OwnerFragment::class.java)
        // Only rows laid out as children are searched; first() throws when no row shows the name.
        val list = Screens.view<androidx.recyclerview.widget.RecyclerView>(owner, "listOwnerAgencyNormal")
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppHost.visibleTexts(it).contains(name) }.performClick()
        // The profile is looked up again after the tap instead of reusing the fragment from
        // before.
        return Screens.waitShown(main, ProfileFragment::class.java)
    }

    @Test
    fun ownerOpensAnOutletAndTheProfileShowsIt() {
        val (main, profile) = profileOf("owner01", "Qram1234")
        val back = pickOutlet(main, profile, "Kopi Nusantara Kemang")
        println("profile after the outlet: " + Screens.texts(main))
        assertEquals("Kopi Nusantara Kemang", Screens.view<TextView>(back, "outletNameText").text.toString())
        // Picking the outlet writes its data, including this identifier, into "outlet data", and
        // sets "mid status data" to "1".
        assertTrue(prefs().getString("outlet data").contains("9360000110000000029"))
        assertEquals("1", prefs().getString("mid status data"))
    }
}
