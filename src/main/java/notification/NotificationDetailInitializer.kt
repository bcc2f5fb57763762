package notification

import android.os.Bundle
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail

/**
 * Lazy producers of the notification detail screen. Kind 0: the fragment's arguments, read
 * at once; kind 1: the same for its navigation arguments (null arguments throw with a message).
 */
class NotificationDetailInitializer(
    private val fragment: FragmentNotificationDetail,
    private val kind: Int
) : () -> Bundle {
    override fun invoke(): Bundle = when (kind) {
        0 -> fragment.requireArguments()
        else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
