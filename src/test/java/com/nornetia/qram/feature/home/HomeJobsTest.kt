package com.nornetia.qram.feature.home

import androidx.fragment.app.FragmentActivity
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7 job 1, from the app's start through the login against the backend stand-in. */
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
        AppHost.waitFor("today's transactions") { home.adapter.getTotalItems() > 0 }
        assertEquals(3, home.viewModel.outletList.value!!.size)
        assertEquals("Kopi Nusantara Sudirman", home.viewModel.selectedOutlet!!.name)
        assertEquals("26000", home.viewModel.summary!!.totalTransactionAmount.toString())
        assertEquals(2, home.adapter.getTotalItems())
        assertTrue(AppHost.visibleTexts(main.window.decorView).contains("Bank Lain Satu"))
    }

    @Test
    fun onApi33AndUpMainAsksForTheNotificationPermission() {
        val main = MainLogin.login("owner02", "Sehat1234")
        val asked = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            asked.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
    }
}
