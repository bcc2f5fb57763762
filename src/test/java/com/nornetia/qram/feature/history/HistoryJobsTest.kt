/*
 * Runs the history screen's jobs under Robolectric after MainLogin.login as cashier01: opening the
 * history tab, picking a day in the date-filter dialog and counting the rows of the
 * RefreshFragment's list. chooseDay drives the dialog's NumberPickers and button, then idles 3 s
 * so the load can finish before historyRows reads the adapter's count. The tests cover today's
 * listing, the refusal of older dates, an expired access key that is renewed, and a failed refresh
 * that leads to LoginActivity.
 */
package com.nornetia.qram.feature.history

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import historylist.RefreshFragment

/**
 * The history screen's jobs from the app's start through the login against the backend stand-in: history lists
 * the chosen day's transactions, the date filter's limit, and the session refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryJobsTest {
    private val backend get() = AppHost.backend

    @After
    fun stop() = AppHost.stop()

    /**
     * Resolves a view id from its resource name at run time; an unknown name yields 0, and view()
     * then raises an error listing the visible texts.
     */
    private fun id(name: String): Int =
        RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    private fun view(root: View, name: String): View = root.findViewById(id(name)) ?: error("no view $name: ${AppHost.visibleTexts(root)}")

    /** Logs in as the cashier (one outlet with today's transactions) and opens history. */
    private fun openHistory(): FragmentActivity {
        val main = MainLogin.login("cashier01", "Kasir1234") as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.top_view).selectedItemId = R.id.historyFragment
        AppHost.idle()
        return main
    }

    /** Opens the date filter from history and picks a day: today, or monthsBack months earlier. */
    private fun chooseDay(main: Activity, monthsBack: Int = 0) {
        view(main.window.decorView, "historyFilter").performClick()
        AppHost.idle()
        val panel = ShadowDialog.getLatestDialog().window!!.decorView
        if (monthsBack > 0) {
            val month = view(panel, "datefilter_np_month") as NumberPicker
            val year = view(panel, "datefilter_np_year") as NumberPicker
            // Months are counted as year*12 + (month-1), shifted back and split again; with year
            // 10, month 1 and monthsBack 2, target is 118, giving year 9 and month 11. This
            // assumes the month picker holds the values 1 to 12.
            val target = (year.value * 12 + month.value - 1) - monthsBack
            year.value = target / 12
            month.value = target % 12 + 1
        }
        // The same button is clicked whether or not the pickers were moved, so it applies the
        // values they hold.
        view(panel, "datefilter_today").performClick()
        AppHost.idle(3000)
    }

    private fun historyRows(main: FragmentActivity): Int {
        // RefreshFragment sits two levels down, under the child fragments of each top-level
        // fragment; first() throws if it is not there yet.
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
        // A day more than a month back shows an AlertDialog as the latest dialog, and the list
        // stays empty.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(0, historyRows(main))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheListLoads() {
        val main = openHistory()
        val before = backend.accessKeyOf("cashier01")
        // The key is expired before the day is chosen, so the history request meets it, and a
        // different key afterwards proves a refresh took place.
        backend.expireAccessKey(before)
        chooseDay(main)
        assertNotEquals(before, backend.accessKeyOf("cashier01"))
        assertTrue(historyRows(main) > 0)
    }

    @Test
    fun aFailedRefreshGoesBackToLogin() {
        val main = openHistory()
        backend.expireSessionOf("cashier01", true)
        chooseDay(main)
        val next = shadowOf(main).nextStartedActivity
        // The class name, or "nothing started", serves as the failure message.
        assertTrue(next?.component?.className ?: "nothing started", next?.component?.className?.endsWith("LoginActivity") == true)
    }
}
