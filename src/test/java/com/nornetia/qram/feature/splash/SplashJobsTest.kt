/*
 * Tests where the splash screen leads and which language it applies. Each test first writes
 * preference values into the SharedPreferences that Koin provides. It then either starts the whole
 * app with AppHost.start or launches SplashActivity directly and reads the intent it starts once
 * its delay has run. AppHost.stop runs after each test.
 */
package com.nornetia.qram.feature.splash

import android.content.Intent
import android.content.SharedPreferences
import android.widget.TextView
import com.nornetia.qram.AppHost
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.NotificationClickValue
import com.nornetia.qram.feature.login.LoginActivity
import com.nornetia.qram.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash screen's jobs: where it leads after its delay, and the language it applies. */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    @After
    fun stop() = AppHost.stop()

    /**
     * AppHost.prepare is called only for its effect, and its result is dropped. The preferences
     * come from Koin's global context, and commit writes synchronously, so the splash reads the
     * value.
     */
    private fun store(key: String, value: String) =
        AppHost.prepare().let { GlobalContext }.get().get<SharedPreferences>().edit().putString(key, value).commit()

    /** Launches the splash as the launcher or a push would and returns what it starts after its delay. */
    private fun splash(extras: Intent.() -> Unit = {}): Intent {
        AppHost.prepare()
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).apply(extras)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Lets 1500 ms of scheduled looper time pass so the splash's delayed start has run before
        // the started intent is read.
        AppHost.idle(1500)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutStoredProfileTheLoginFormShows() {
        val login = AppHost.start()
        assertEquals(LoginActivity::class.java, login.javaClass)
        // With no stored language the button shows the default Indonesian label, which the next
        // test switches to English with "en".
        assertEquals("Masuk", login.findViewById<TextView>(R.id.btnLogin).text.toString())
    }

    @Test
    fun storedLanguageIsAppliedBeforeTheScreenShows() {
        // The key is written exactly as the app spells it; any other spelling would leave the
        // default language in place.
        store("change languange key", "en")
        val login = AppHost.start()
        assertEquals("Login", login.findViewById<TextView>(R.id.btnLogin).text.toString())
    }

    @Test
    fun storedProfileLeadsToMain() {
        store("profile pref userName key", "owner01")
        val next = splash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // A plain launcher start carries no notification extra on to the main screen.
        assertNull(next.getSerializableExtra("notification"))
    }

    @Test
    fun pushLaunchHandsTheNotificationToMainInTheCodesOrder() {
        store("profile pref name key", "Owner")
        val next = splash {
            putExtra("title", "Pembayaran")
            putExtra("body", "Rp 10.000")
            putExtra("msg_type", "transaction")
            putExtra("id", "REF1")
            putExtra("transaction_id", "TX1")
            putExtra("customer_pan", "9360")
            putExtra("amount_total", "10000")
        }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The extras land in the constructor's order: msg_type, title, body, an empty fourth value
        // because the launch gives none for it, then transaction_id TX1 ahead of id REF1, then
        // customer_pan and amount_total.
        assertEquals(
            NotificationClickValue("transaction", "Pembayaran", "Rp 10.000", "", "TX1", "REF1", "9360", "10000"),
            next.getSerializableExtra("notification")
        )
    }
}
