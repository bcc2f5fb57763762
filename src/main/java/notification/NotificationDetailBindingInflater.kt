/*
 * Supplies the notification detail screen's binding inflater as one shared function value that
 * passes the inflater, parent and attach flag to FragmentNotificationDetailBinding.inflate.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentNotificationDetailBinding
import databinding.NotificationDetailBinding

/** Inflates the notification detail screen (fragment_notification_detail). */
object NotificationDetailBindingInflater {
    /**
     * As a field of an object, FACTORY is exposed to Java as a static field, so Java reads it
     * without a getter.
     */
    @JvmField
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> NotificationDetailBinding =
        { inflater, parent, attach -> FragmentNotificationDetailBinding.inflate(inflater, parent, attach) }
}
