package com.nornetia.qram.hist2

import android.app.Activity
import android.app.AlertDialog
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import talroro.RefreshFragment

/**
 * Issue 7 jobs from the app's start against the backend stand-in: history lists the chosen
 * day's transactions, the date filter's limits, and the session refresh.
 */
@Ignore("waits for the start to get past login: after get-authorization the login flow waits for the FCM token (FirebaseTokenFetcher) and never opens MainActivity under Robolectric")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryJobsTest {
    private val session = AppSession()

    @After
    fun tearDown() = session.close()

    /** Logs in as the cashier (one outlet with today's transactions) and opens history. */
    private fun openHistory(): FragmentActivity {
        val main = session.login("cashier01", "Kasir1234") as FragmentActivity
        (session.view(main, "top_view") as BottomNavigationView).selectedItemId = session.id("historyFragment")
        session.idle()
        return main
    }

    /** Opens the date filter from history and picks a day: today, or monthsBack months earlier. */
    private fun chooseDay(main: Activity, monthsBack: Int = 0) {
        session.view(main, "historyFilter").performClick()
        session.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val panel = dialog.window!!.decorView
        if (monthsBack > 0) {
            val month = panel.findViewById<NumberPicker>(session.id("datefilter_np_month"))
            val year = panel.findViewById<NumberPicker>(session.id("datefilter_np_year"))
            val target = (year.value * 12 + month.value - 1) - monthsBack
            year.value = target / 12
            month.value = target % 12 + 1
        }
        panel.findViewById<android.view.View>(session.id("datefilter_today")).performClick()
        session.idle()
    }

    private fun historyRows(main: FragmentActivity): Int {
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RefreshFragment>().first()
        val list = page.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (list.adapter as RecyclerView.Adapter<*>).itemCount
    }

    @Test
    fun historyListsTheChosenDaysTransactions() {
        val main = openHistory()
        chooseDay(main)
        assertTrue("today's transactions listed", historyRows(main) > 0)
    }

    @Test
    fun aDayMoreThanAMonthAgoShowsTheNoticeAndLoadsNothing() {
        val main = openHistory()
        chooseDay(main, monthsBack = 2)
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(0, historyRows(main))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheListLoads() {
        val main = openHistory()
        val before = session.backend.accessKeyOf("cashier01")
        session.backend.expireAccessKey(before)
        chooseDay(main)
        assertNotEquals(before, session.backend.accessKeyOf("cashier01"))
        assertTrue(historyRows(main) > 0)
    }

    @Test
    fun aFailedRefreshGoesBackToLogin() {
        val main = openHistory()
        session.backend.expireSessionOf("cashier01", true)
        chooseDay(main)
        val landed = session.follow()
        assertTrue(landed.javaClass.name, landed.javaClass.simpleName == "LoginActivity")
    }
}
