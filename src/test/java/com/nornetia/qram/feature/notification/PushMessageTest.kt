/*
 * Feeds FCM-shaped intents to the app's PermataFirebaseMessage service and checks what it posts
 * and what it speaks. push builds a RECEIVE intent carrying the data pairs as string extras,
 * creates the service with Robolectric, hands it the intent, and then idles; the returned service
 * exposes its speechManager. A "msg" push posts a notification whose tap targets MainActivity with
 * the body in the deep-link arguments, and prepares no speech. A "trx" push posts on the notifFcm
 * channel and, with sound allowed, queues the amount as Indonesian word clips. Another test starts
 * SplashActivity with the same extras, as a tray tap does, and lands on the message detail.
 */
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes delivered to the app's messaging service as FCM delivers them (payment, message, a silenced phone), and a message opened from the tray. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /**
     * Application context the helpers use to reach the audio and notification services, whose
     * shadows keep their state within a test.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppHost.stop()

    private fun push(vararg data: Pair<String, String>): PermataFirebaseMessage {
        // The action FCM uses for a received message; each data pair travels as a plain string
        // extra.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // create() runs onCreate before handleIntent, so the service is set up as the system would
        // leave it.
        val service = Robolectric.buildService(PermataFirebaseMessage::class.java, intent).create().get()
        // handleIntent is the FirebaseMessagingService entry point that turns the extras into a
        // RemoteMessage and calls onMessageReceived.
        service.handleIntent(intent)
        // The idle gives the service's work time to finish before the caller reads the posted
        // notification.
        AppHost.idle(1500)
        return service
    }

    private fun audio() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Test
    fun messagePushOpensTheNotificationsScreenAndSpeaksNothing() {
        MainLogin.login("owner01", "Qram1234")
        // With the notification volume up, a missing speechManager cannot come from a silenced
        // phone, only from the message type.
        audio().setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)
        val service = push("title" to "Scheduled maintenance", "body" to "QR services pause on Sunday", "msg_type" to "msg", "id" to "MSG0001")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the newest posted notification, which is the one this push posted.
        val posted = shadowOf(manager).allNotifications.last()
        assertEquals("Scheduled maintenance", shadowOf(posted).contentTitle)
        // A null speechManager means no speech was prepared for this message push.
        assertNull("no amount spoken", service.speechManager)
        // the tap opens the main screen's notifications destination with the message as "passedValue"
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Navigation keeps a deep link's destination arguments in a bundle under this key, so
        // passedValue is read from there.
        val args = tap.extras!!.getBundle("android-support-nav:controller:deepLinkExtras")!!
        assertTrue(args.getString("passedValue")!!.contains("QR services pause on Sunday"))
        // setup() runs create, start and resume with the tap intent, as a real tap would.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get() as FragmentActivity
        AppHost.idle(2000)
        val host = main.supportFragmentManager.findFragmentById(R.id.content_group) as NavHostFragment
        assertEquals(R.id.fragmentNotification, host.navController.currentDestination!!.id)
    }

    @Test
    fun messageFromTheTrayOpensMessageDetail() {
        MainLogin.login("owner01", "Qram1234")
        // Starting SplashActivity with the push fields as extras matches a tray tap while the app
        // is in the background, when the launcher activity receives the data.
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
        // Only a start, with no login: the payment push is handled without a session.
        AppHost.start()
        audio().ringerMode = AudioManager.RINGER_MODE_SILENT
        val service = push("title" to "Pembayaran diterima", "body" to "Rp 12.500", "msg_type" to "trx",
            "id" to "REF0001", "transaction_id" to "TRX0001", "amount_total" to "12500")
        // the notification is still posted; the prepared speech plays no clip
        assertEquals(1, shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
        // The !! requires a speechManager even when silenced; its null soundPlayer means no clip
        // is played.
        assertNull(service.speechManager!!.soundPlayer)
    }

    @Test
    fun paymentPushPostsTheNotificationThatOpensTheTransaction() {
        AppHost.start()
        // a phone with its notification volume up (the service stays quiet on a silenced one)
        val audio = audio()
        audio.setStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION, 5, 0)
        // the host's media player plays each raw clip as a minute-long sound (still playing when checked)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0) }
        val service = push(
            "title" to "Pembayaran diterima", "body" to "Rp 12.500 dari 9360****0011", "msg_type" to "trx",
            "id" to "REF0001", "transaction_id" to "TRX0001", "customer_pan" to "9360****0011", "amount_total" to "12500"
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("notifFcm", posted.channelId)
        assertEquals("Pembayaran diterima", shadowOf(posted).contentTitle)
        assertEquals("Rp 12.500 dari 9360****0011", shadowOf(posted).contentText)
        // getNotificationChannel returns null for an unregistered channel, so this checks that
        // notifFcm exists.
        assertNotNull(manager.getNotificationChannel("notifFcm"))
        // the tap opens the main screen on the transaction's detail
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // All extras are flattened into key=value text, so the check does not depend on which keys
        // carry the transaction and reference ids.
        val passed = tap.extras!!.keySet().joinToString { "$it=${tap.extras!!.get(it)}" }
        assert("TRX0001" in passed && "REF0001" in passed) { passed }
        // the amount is spoken: "dua belas ribu lima ratus rupiah", by text-to-speech or by the word clips
        val speech = service.speechManager!!
        // For 12500 the words are 12 thousand, "dua belas ribu", then 500, "lima ratus", then
        // "rupiah"; each word maps to the raw resource of the same name.
        val words = listOf("dua", "belas", "ribu", "lima", "ratus", "rupiah").map {
            // getIdentifier returns 0 for a missing raw file, which would make the list comparison
            // fail.
            context.resources.getIdentifier(it, "raw", context.packageName)
        }
        // The lists are compared in order, so the clips must be queued in speaking order.
        assertEquals(words, speech.soundPlayer!!.sounds)
        assert(speech.soundPlayer!!.isPlaying)
        // the clips play one after another
        assertEquals(words[speech.soundPlayer!!.index], shadowOf(speech.soundPlayer!!.player).sourceResId)
    }
}
