package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.event.ConsumableEvent

/**
 * Texts of the notification screen that its pages publish: the notifications tab title, the
 * transactions tab title and the date line. Each value is shown once (ConsumableEvent).
 */
class DateViewModel : ViewModel() {
    val notificationResult = MutableLiveData<ConsumableEvent<String>>()
    val transactionResult = MutableLiveData<ConsumableEvent<String>>()
    val updateResult = MutableLiveData<ConsumableEvent<String>>()

    /** The same holders under the names the pages publish by: the notifications title and the date line. */
    @JvmField
    val titleLabel = notificationResult
    @JvmField
    val dateLabel = updateResult
    @JvmField
    val dateText = updateResult
}
