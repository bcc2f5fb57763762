/*
 * Drives the notifications tab end to end under Robolectric. Each test logs in through MainLogin,
 * selects the notifications item in the bottom navigation, and opens the date filter dialog by
 * clicking the notification view. The first test applies today, checks the first page's message
 * titles, switches to the second tab to check that transaction times fall in descending order,
 * then taps the first message and expects the message detail destination. The second test expires
 * the user's access key in AppHost.backend before applying yesterday, waits for that day's list,
 * then checks that the key changed and that the page title shows the date. shownList and
 * destination read the current screen through the NavHostFragment in content_group.
 */
package com.nornetia.qram.feature.notification

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import app.util.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The notifications tab from the app's start through the login against the backend stand-in: it
 * lists the chosen day's messages (renewing an expired key first) and the transactions, shows the
 * chosen day, and a tapped message opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationJobsTest {
    /**
     * Stops the hosted app after every test, so each test begins again from login.
     */
    @After
    fun stop() = AppHost.stop()

    /** The list of the pager's current page, laid out so that its rows exist. */
    private fun shownList(main: FragmentActivity): RecyclerView {
        // The pager's id and current item build the tag that FragmentPagerAdapter gives each page
        // fragment, which is how the shown page is found below.
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
        // The nav host's first child fragment is taken as the notifications screen; the pager's
        // page fragments live in its child fragment manager, not in the activity's.
        val screen = (main.supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment).childFragmentManager.fragments.first()
        val page = screen.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!
        // Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
        // RecyclerView among its children in order, or null.
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind and attach rows, so
        // getChildAt and the visible texts see them without a drawn frame.
        return find(page.requireView())!!.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
    }

    /**
     * Id of the destination the main nav host shows, compared against R.id destination ids.
     */
    private fun destination(main: FragmentActivity): Int =
        (main.supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun notificationsTabListsMessagesAndTransactionsAndOpensTheMessage() {
        val main = MainLogin.login("owner01", "Qram1234") as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.top_view).selectedItemId = R.id.fragmentNotification
        AppHost.idle()
        // the filter's "today" loads the day's broadcast messages (get-notification)
        main.findViewById<View>(R.id.notification).performClick()
        AppHost.idle()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.datefilter_today).performClick()
        // The longer idle covers the list request before the rows are read.
        AppHost.idle(3000)
        // assertEquals on a list checks both titles and their order in the rows.
        assertEquals(listOf("Scheduled maintenance", "Cashback for your customers"), AppHost.visibleTexts(shownList(main)))
        // the second tab lists the transactions (get-transaction-list), newest first
        main.findViewById<TabLayout>(R.id.notificationTab).getTabAt(1)!!.select()
        AppHost.idle(3000)
        val rows = AppHost.visibleTexts(shownList(main))
        // Keeps only cells that are exactly a zero-padded HH:mm:ss time, so sorting the strings
        // descending matches newest first, for example ["14:05:09", "09:30:00"] passes and the
        // reverse fails.
        val times = rows.filter { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) }
        // At least two times are required, so that zero or one row cannot pass the order check;
        // the rows go into the failure message.
        assertTrue(rows.toString(), times.size >= 2 && times == times.sortedDescending())
        // a tapped message opens its detail with its title and (decrypted) description
        main.findViewById<TabLayout>(R.id.notificationTab).getTabAt(0)!!.select()
        AppHost.idle()
        // Returning to the first tab and laying it out again makes child 0 the first message row.
        shownList(main).getChildAt(0).performClick()
        AppHost.idle(2000)
        assertEquals(R.id.fragmentMessageDetail, destination(main))
        // The detail screen is read from the whole window, since it is no longer inside the pager.
        val shown = AppHost.visibleTexts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Scheduled maintenance",
            "QR services will pause on Sunday from 01:00 to 03:00 WIB for maintenance.")))
    }

    @Test
    fun aDayChosenWithAnExpiredKeyRenewsTheKeyThenListsAndShowsThatDay() {
        val main = MainLogin.login("owner01", "Qram1234") as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.top_view).selectedItemId = R.id.fragmentNotification
        AppHost.idle()
        // The key is captured before it is expired, so the later inequality shows that a new key
        // was issued.
        val before = AppHost.backend.accessKeyOf("owner01")
        AppHost.backend.expireAccessKey(before)
        // the filter's pickers set to yesterday, then applied
        val yesterday = java.time.LocalDate.now().minusDays(1)
        main.findViewById<View>(R.id.notification).performClick()
        AppHost.idle()
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        panel.findViewById<NumberPicker>(R.id.datefilter_np_year).value = yesterday.year
        panel.findViewById<NumberPicker>(R.id.datefilter_np_month).value = yesterday.monthValue
        panel.findViewById<NumberPicker>(R.id.datefilter_np_day).value = yesterday.dayOfMonth
        // The three pickers hold yesterday, and the today button applies whatever date they hold.
        panel.findViewById<View>(R.id.datefilter_today).performClick()
        // Polls until the list matches instead of idling for a fixed time, since the key renewal
        // adds a request before the list loads.
        AppHost.waitFor("yesterday's messages") { AppHost.visibleTexts(shownList(main)) == listOf("New settlement schedule") }
        assertNotEquals(before, AppHost.backend.accessKeyOf("owner01"))
        // Built as day, month name and year, with the day unpadded: day 5 of month 3 gives "5 "
        // plus getMonthName(main, "3") plus the year.
        val header = "${yesterday.dayOfMonth} ${AppUtils.getMonthName(main, yesterday.monthValue.toString())} ${yesterday.year}"
        assertEquals(header, main.findViewById<TextView>(R.id.page_title).text.toString())
    }
}
