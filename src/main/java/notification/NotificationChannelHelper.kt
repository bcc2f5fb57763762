package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel "notifFcm" that push messages are posted on: high importance, the
 * default notification sound, lights and vibration.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    const val CHANNEL_ID = "notifFcm"

    private var channel: NotificationChannel? = null

    /** Builds the channel settings once; later calls keep the first build. */
    fun prepareChannel() {
        if (channel != null) return
        val built = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        built.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes)
        built.enableLights(true)
        built.enableVibration(true)
        channel = built
    }

    /** The channel to register with NotificationManager.createNotificationChannel. */
    fun createChannel(): NotificationChannel {
        prepareChannel()
        return channel!!
    }

    /** The channel as the system holds it, or null when it was never created. */
    fun channelOf(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(CHANNEL_ID)
}
