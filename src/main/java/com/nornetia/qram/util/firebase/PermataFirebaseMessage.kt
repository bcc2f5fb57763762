/*
 * Receives Firebase Cloud Messaging traffic. Every delivered intent first passes through
 * handleIntent, which lets the base class dispatch it. Then, for a "trx" message with a non-zero
 * amount, it turns the amount into string resource IDs in pendingLabelIds and emits on
 * messageChannel. A collector started in init on speechScope speaks that shared list unless
 * isDeviceSilent reports silence. onMessageReceived posts the visible notification with a deep
 * link, onNewToken stores and broadcasts a new token, and onDestroy waits for the last
 * announcement before cancelling speechScope.
 */
package com.nornetia.qram.util.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.feature.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notification.NotificationChannelHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.prefs.PreferenceStore
import app.tasks.NumberSpeller
import app.tasks.SequenceCounter
import app.tasks.SettingsViewModel
import app.tasks.SpeechManager

class PermataFirebaseMessage : FirebaseMessagingService(), KoinComponent {
    private val preferencesLazy = inject<PreferenceStore>()
    private val gsonLazy = inject<Gson>()
    private val counterLazy = inject<SettingsViewModel>()
    private val ioScopeLazy = inject<CoroutineScope>(qualifier = named("io"))
    private val contextLazy = inject<Context>()
    /**
     * No replay or buffer: emit waits until the collector takes the value, and a value emitted
     * while nobody collects is dropped.
     */
    private val messageChannel = MutableSharedFlow<String>()
    /**
     * Written by buildAmountLabels and read by the collector; the emitted string itself is not
     * used for speech.
     */
    private val pendingLabelIds: MutableList<Int> = mutableListOf()
    private var formattedAmount: String = ""
    private val speechScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /** The last message's announcement, handed to the collector. */
    private var announcement: Job? = null

    @JvmField
    var speechManager: SpeechManager? = null

    init {
        // Announce each incoming transaction amount unless the device is silenced
        speechScope.launch {
            // Collects until the service is destroyed, one collector per service instance.
            messageChannel.collect {
                if (!isDeviceSilent()) {
                    speechManager?.speak(pendingLabelIds)
                }
            }
        }
    }

    override fun onDestroy() {
        // The collector ends once the pending announcement has reached it, so that one is still spoken.
        GlobalScope.launch {
            // announcement holds only the latest job, since each trx intent replaces it;
            // super.onDestroy below does not wait for this coroutine.
            announcement?.join()
            speechScope.cancel()
        }
        super.onDestroy()
    }

    override fun handleIntent(intent: Intent) {
        try {
            super.handleIntent(intent)
            // The base class's normal handling has already run at this point; any message type
            // other than "trx" stops here.
            if (intent.getStringExtra("msg_type") != "trx")
                return
            val totalAmount = intent.getStringExtra("amount_total")
            // A missing, empty or "0" amount is not announced; for example, "150000" continues
            // while "0" returns.
            if (totalAmount.isNullOrEmpty() || totalAmount == "0") return
            PushSpeech.prepare(this)
            // Label building and the emit run off the caller's thread, and the new job replaces
            // the previous announcement.
            announcement = GlobalScope.launch {
                buildAmountLabels(intent)
                messageChannel.emit(formattedAmount)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Extract notification data from FCM payload
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val msgType = remoteMessage.data["msg_type"] ?: ""
        val id = remoteMessage.data["id"] ?: ""
        val image = remoteMessage.data["image"] ?: ""
        val customerPan = remoteMessage.data["customer_pan"] ?: ""
        // A missing amount becomes "0", unlike the other fields, which default to "".
        val amountTotal = remoteMessage.data["amount_total"] ?: "0"
        val transactionId = remoteMessage.data["transaction_id"] ?: ""

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel on devices with SDK >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; the builder below posts to channel id "notifFcm".
            NotificationChannelHelper.prepareChannel()
            notificationManager.createNotificationChannel(NotificationChannelHelper.createChannel())
        }

        // Build notification
        val notificationBuilder = NotificationCompat.Builder(this, "notifFcm")
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setSmallIcon(R.drawable.ic_bj_notification_logo)
        notificationBuilder.color = contextLazy.value.getColor(R.color.primaryDark)

        val largeIconBitmap =
            BitmapFactory.decodeResource(contextLazy.value.resources, R.drawable.ic_noti_background)
        notificationBuilder.setLargeIcon(largeIconBitmap)

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(body)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)

        // setLights takes on and off durations, here 3000 ms each.
        notificationBuilder.setLights(0xFF888888.toInt(), 3000, 3000)

        // Attach the pushed image, waiting until it is loaded
        runBlocking { loadNotificationImage(this@PermataFirebaseMessage, image, notificationBuilder) }

        // Set deep link based on message type
        if (msgType == "trx") {
            val bundle = Bundle()
            val transactionObj =
                TransactionDetailNavigationValue(transactionId, id, msgType, customerPan, amountTotal)
            // FragmentDetailTransaction reads this "passedData" JSON back into a
            // TransactionDetailNavigationValue, so both sides must keep the same field layout.
            bundle.putString("passedData", gsonLazy.value.toJson(transactionObj))

            val pendingIntent = NavDeepLinkBuilder(this)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.app_graph)
                .setDestination(R.id.fragmentDetailTransaction)
                .setArguments(bundle)
                .createPendingIntent()
            notificationBuilder.setContentIntent(pendingIntent)

            // Blocks until notifyNewTransaction returns, so the notification is posted only after
            // it.
            runBlocking { TransactionEvents.notifyNewTransaction() }
        } else {
            val bundle = Bundle()
            // Fields the push doesn't carry are passed as empty strings; only title, image, body
            // and msgType come from the data.
            val notifObj = com.nornetia.qram.core.domain.model.response.Notification(
                "", title, "", image, body, "", "", msgType
            )
            bundle.putString("passedValue", gsonLazy.value.toJson(notifObj))

            val pendingIntent = NavDeepLinkBuilder(this)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.app_graph)
                .setDestination(R.id.fragmentNotification)
                .setArguments(bundle)
                .createPendingIntent()
            notificationBuilder.setContentIntent(pendingIntent)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // From API 26, the channel's importance decides how the notification shows, so
            // priority is only set on older versions.
            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        }

        val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isEnabled) {
            counterLazy.value.update(true)
        }
        counterLazy.value.update(true)

        // The counter gives each notification a new id, so a new push adds a notification rather
        // than replacing the previous one.
        notificationManager.notify(
            SequenceCounter.counter.incrementAndGet(),
            notificationBuilder.build()
        )
    }

    override fun onNewToken(s: String) {
        // An empty token is ignored. Otherwise the token is saved under "fcmKey" and sent in a
        // local "registrationComplete" broadcast as "token".
        if (s.isNotEmpty()) {
            preferencesLazy.value.setString("fcmKey", s)
            val intent = Intent("registrationComplete")
            intent.putExtra("token", s)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    private fun isDeviceSilent(): Boolean {
        // Any one of four conditions means silent: a ringer mode other than 2, a volume of 0 on
        // stream 5, a channel without sound (checked only on API 26 and later), or an interruption
        // filter other than 1. For example, mode 2, volume 4, a channel with sound and filter 1
        // give false; the same with volume 0 gives true.
        var ringerModeSilent = false
        var volumeSilent = false
        var ringtoneSilent = false
        var doNotDisturb = false
        try {
            val audioManager =
                contextLazy.value.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val notificationManager =
                contextLazy.value.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val ringerMode = audioManager.ringerMode
            ringerModeSilent = ringerMode != 2

            val ringtoneVolume = audioManager.getStreamVolume(5)
            volumeSilent = ringtoneVolume == 0

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel? =
                    NotificationChannelHelper.channelOf(notificationManager)
                ringtoneSilent = channel?.sound == null
            }

            doNotDisturb = notificationManager.currentInterruptionFilter != 1

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // If any lookup throws, the device counts as not silent, so the announcement still
            // plays.
            return false
        }
        return ringerModeSilent || volumeSilent || ringtoneSilent || doNotDisturb
    }

    private fun buildAmountLabels(intent: Intent?) {
        val labels = pendingLabelIds
        intent?.let {
            try {
                if (it.getStringExtra("msg_type") == "trx") {
                    val rawAmount = it.getStringExtra("amount_total") ?: "0"
                    // Keeps the text before the first '.' or ','; for example, "25000.50" becomes
                    // "25000".
                    val amountWithoutComma = rawAmount.split('.', ',').first()
                    val amount: Int = try {
                        Integer.parseInt(amountWithoutComma)
                    } catch (e: NumberFormatException) {
                        // Unparsable or out-of-Int-range text is announced as zero.
                        0
                    }

                    val spelled = NumberSpeller.spell(amount)

                    val parts = spelled.split(" ")
                    val withSuffix = parts + "rupiah"

                    formattedAmount = spelled
                    // The list is reset for each trx message and always starts with the beep
                    // label, followed by the word labels, with "rupiah" as the last word.
                    labels.clear()
                    labels.add(R.string.label_silent_beep_multi)

                    val mapped = withSuffix.mapNotNull { word ->
                        NumberSpeller.wordResIds[word] as Int?
                    }

                    mapped.forEach { labels.add(it) }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
