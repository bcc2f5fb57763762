package com.nornetia.qram.feature.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.AppHost
import com.nornetia.qram.MainLogin
import com.nornetia.qram.R
import com.nornetia.qram.feature.main.MainActivity
import com.nornetia.qram.util.firebase.PermataFirebaseMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10 job 2: the pushes that are not payments, and a silenced phone, at the messaging service's entry point. */
@RunWith(RobolectricTestRunner::class)
class MessagePushTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppHost.stop()

    private fun push(vararg data: Pair<String, String>): PermataFirebaseMessage {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = Robolectric.buildService(PermataFirebaseMessage::class.java, intent).create().get()
        service.handleIntent(intent)
        AppHost.idle(1500)
        return service
    }

    private fun audio() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Test
    fun messagePushOpensTheNotificationsScreenAndSpeaksNothing() {
        MainLogin.login("owner01", "Qram1234")
        audio().setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)
        val service = push("title" to "Scheduled maintenance", "body" to "QR services pause on Sunday", "msg_type" to "msg", "id" to "MSG0001")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.last()
        assertEquals("Scheduled maintenance", shadowOf(posted).contentTitle)
        assertNull("no amount spoken", service.speechManager)
        // the tap opens the main screen's notifications destination with the message as "passedValue"
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val args = tap.extras!!.getBundle("android-support-nav:controller:deepLinkExtras")!!
        assertTrue(args.getString("passedValue")!!.contains("QR services pause on Sunday"))
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get() as FragmentActivity
        AppHost.idle(2000)
        val host = main.supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment
        assertEquals(R.id.fragmentNotification, host.navController.currentDestination!!.id)
    }

    @Test
    fun messageFromTheTrayOpensMessageDetail() {
        MainLogin.login("owner01", "Qram1234")
        val tray = Intent(context, com.nornetia.qram.feature.splash.SplashActivity::class.java)
            .putExtra("title", "Scheduled maintenance").putExtra("body", "QR services pause on Sunday")
            .putExtra("msg_type", "msg").putExtra("id", "MSG0001")
        val main = AppHost.follow(Robolectric.buildActivity(com.nornetia.qram.feature.splash.SplashActivity::class.java, tray).setup().get())
        val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment
        assertEquals(R.id.fragmentMessageDetail, host.navController.currentDestination!!.id)
        assertTrue(AppHost.visibleTexts(main.window.decorView).toString(), "Scheduled maintenance" in AppHost.visibleTexts(main.window.decorView))
    }

    @Test
    fun silencedPhoneDoesNotSpeakTheAmount() {
        AppHost.start()
        audio().ringerMode = AudioManager.RINGER_MODE_SILENT
        val service = push("title" to "Pembayaran diterima", "body" to "Rp 12.500", "msg_type" to "trx",
            "id" to "REF0001", "transaction_id" to "TRX0001", "amount_total" to "12500")
        // the notification is still posted; the prepared speech plays no clip
        assertEquals(1, shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
        assertNull(service.speechManager!!.soundPlayer)
    }
}
