package com.nornetia.qram.util.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.nornetia.qram.AppHost
import com.nornetia.qram.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10 job 2: a payment push delivered to the app's messaging service, as FCM delivers it. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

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

    @Test
    fun paymentPushPostsTheNotificationThatOpensTheTransaction() {
        AppHost.start()
        // a phone with its notification volume up (the service stays quiet on a silenced one)
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
        audio.setStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION, 5, 0)
        // the host's media player plays each raw clip as a minute-long sound (still playing when checked)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0) }
        val service = push(
            "title" to "Pembayaran diterima", "body" to "Rp 12.500 dari 9360****0011", "msg_type" to "trx",
            "id" to "REF0001", "transaction_id" to "TRX0001", "customer_pan" to "9360****0011", "amount_total" to "12500"
        )
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("notifFcm", posted.channelId)
        assertEquals("Pembayaran diterima", shadowOf(posted).contentTitle)
        assertEquals("Rp 12.500 dari 9360****0011", shadowOf(posted).contentText)
        assertNotNull(manager.getNotificationChannel("notifFcm"))
        // the tap opens the main screen on the transaction's detail
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val passed = tap.extras!!.keySet().joinToString { "$it=${tap.extras!!.get(it)}" }
        assert("TRX0001" in passed && "REF0001" in passed) { passed }
        // the amount is spoken: "dua belas ribu lima ratus rupiah", by text-to-speech or by the word clips
        val speech = service.speechManager!!
        val words = listOf("dua", "belas", "ribu", "lima", "ratus", "rupiah").map {
            context.resources.getIdentifier(it, "raw", context.packageName)
        }
        assertEquals(words, speech.soundPlayer!!.sounds)
        assert(speech.soundPlayer!!.isPlaying)
        // the clips play one after another
        assertEquals(words[speech.soundPlayer!!.index], shadowOf(speech.soundPlayer!!.player).sourceResId)
    }
}
