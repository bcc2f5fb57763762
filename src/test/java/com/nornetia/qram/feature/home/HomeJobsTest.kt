/*
 * Exercises the main screen's home tab and the navigation around it under Robolectric after
 * MainLogin.login, reading HomeFragment's viewModel and adapter and the texts visible in the
 * window. top takes the last fragment in the navigation host under content_group, and shown polls
 * until that fragment has the wanted type before casting it, which keeps each test in step with
 * navigation that happens asynchronously. The tests cover the header and list after login, the
 * notification permission request, paging at the list's end, choosing an outlet from the owner's
 * list, and a push intent through SplashActivity that opens a transaction detail and survives
 * recreation.
 */
package com.nornetia.qram.feature.home

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.dialog.BottomDateDialogFilter
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.feature.owner.OwnerFragment
import com.nornetia.qram.feature.profile.ProfileFragment
import com.nornetia.qram.feature.splash.SplashActivity
import com.nornetia.qram.feature.transaction.FragmentDetailTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's jobs, from the app's start through the login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @After
    fun stop() = AppHost.stop()

    @Test
    fun afterLoginHomeListsOutletsSummaryAndTodaysTransactions() {
        val main = MainLogin.login("owner01", "Qram1234")
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(main.findViewById<android.view.View>(R.id.top_view).isShown)
        val home = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_group)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // Counts are asserted only after the adapter has been filled, since the first load happens
        // asynchronously after login.
        AppHost.waitFor("today's transactions") { home.adapter.getTotalItems() > 0 }
        assertEquals(3, home.viewModel.outletList.value!!.size)
        assertEquals(2, home.adapter.getTotalItems())
        // the header: the selected outlet, the day's count and total
        val shown = AppHost.visibleTexts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Kopi Nusantara Sudirman", "1 Transaksi", "Rp 26,000.00", "Bank Lain Satu")))
        // the main screen registers the install's messaging token too, after the login's registration
        AppHost.waitFor("the main screen's register-fcm") { AppHost.backend.statusesOf("register-fcm").size >= 2 }
        assertEquals(listOf(200, 200), AppHost.backend.statusesOf("register-fcm"))
    }

    @Test
    fun onApi33AndUpMainAsksForTheNotificationPermission() {
        val main = MainLogin.login("owner02", "Sehat1234")
        // Robolectric records the permission request as a started activity carrying
        // ACTION_REQUEST_PERMISSIONS and the permission names as an extra.
        val asked = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            asked.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
    }

    /** The fragment the main screen's navigation host shows, once it is a [T]. */
    private fun top(main: Activity) = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_group)!!
        .childFragmentManager.fragments.lastOrNull()

    private inline fun <reified T> shown(main: Activity): T {
        // The wait's label includes the activity class and the current top fragment, so a timeout
        // shows where navigation stopped.
        AppHost.waitFor("${T::class.java.simpleName} shown (${main.javaClass.simpleName}: ${top(main)})") { top(main) is T }
        return top(main) as T
    }

    @Test
    fun scrollingToTheListsEndLoadsTheNextPage() {
        // With 25 added payments and the outlet's existing ones, the list totals 27: the first
        // page holds 20, and scrolling fetches the remaining 7.
        AppHost.backend.addPayments("9360000110000000011", 25, "5000")
        val main = MainLogin.login("cashier01", "Kasir1234")
        val home = shown<HomeFragment>(main)
        AppHost.waitFor("the first page") { home.adapter.getTotalItems() > 0 }
        assertEquals(20, home.adapter.getTotalItems())
        // The oversized scroll puts the list at its end, which triggers the next-page load.
        main.findViewById<RecyclerView>(R.id.recyclerList).scrollBy(0, 100000)
        AppHost.waitFor("the second page") { home.adapter.getTotalItems() > 20 }
        assertEquals(27, home.adapter.getTotalItems())
    }

    @Test
    fun anOutletChosenFromTheOwnersListIsWhatHomeLoads() {
        val main = MainLogin.login("owner01", "Qram1234")
        val tabs = main.findViewById<BottomNavigationView>(R.id.top_view)
        tabs.selectedItemId = R.id.profileFragment
        shown<ProfileFragment>(main).requireBinding().thirdMenuButton.performClick()
        val outlets = shown<OwnerFragment>(main).requireBinding().listOwnerAgencyNormal
        // Measuring and laying out the list creates its row views, which must exist before
        // getChildAt can find the row with the outlet's name.
        outlets.measure(1080, 1920); outlets.layout(0, 0, 1080, 1920)
        (0 until outlets.childCount).map { outlets.getChildAt(it) }
            .first { AppHost.visibleTexts(it).contains("Kopi Nusantara Kemang") }.performClick()
        // Choosing an outlet returns to the profile screen before the home tab is selected.
        shown<ProfileFragment>(main)
        tabs.selectedItemId = R.id.homeFragment
        val home = shown<HomeFragment>(main)
        // The header and the list update separately, so the wait covers both before the counts are
        // read.
        AppHost.waitFor("Kemang's header and transactions") {
            home.adapter.getTotalItems() > 0 && AppHost.visibleTexts(main.window.decorView).contains("Kopi Nusantara Kemang")
        }
        assertEquals(1, home.adapter.getTotalItems())
        val shown = AppHost.visibleTexts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("1 Transaksi", "Rp 35,000.00")))
    }

    @Test
    fun aPushCarryingATransactionOpensItsDetail() {
        MainLogin.login("cashier01", "Kasir1234")
        // The extras reproduce a push payload of message type "trx"; SplashActivity receives it as
        // its starting intent.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("title", "Pembayaran").putExtra("body", "Rp 26.000").putExtra("msg_type", "trx")
            .putExtra("id", "402100000001").putExtra("transaction_id", "TRX0000000000001")
            .putExtra("customer_pan", "936000991234****5678").putExtra("amount_total", "26000")
        val main = AppHost.follow(Robolectric.buildActivity(SplashActivity::class.java, push).setup().get())
        val detail = shown<FragmentDetailTransaction>(main)
        AppHost.waitFor("the detail is loaded") { detail.requireBinding().txtTotalNominal.text.isNotEmpty() }
        assertEquals("Rp 26,000.00", detail.requireBinding().txtTotalNominal.text.toString())
        // turned, the screen keeps its one detail over home
        val turned = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        shown<FragmentDetailTransaction>(turned.get())
        turned.recreate()
        val again = shown<FragmentDetailTransaction>(turned.get())
        AppHost.idle(1500)
        assertEquals(R.id.homeFragment, androidx.navigation.fragment.NavHostFragment.findNavController(again).previousBackStackEntry?.destination?.id)
    }
}
