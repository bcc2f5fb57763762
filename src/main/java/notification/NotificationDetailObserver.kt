package notification

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail

/**
 * Observers of the notification detail screen. Kind 0: a navigation event (a direction id) is
 * followed; kind 1: the loaded detail shows the receipt; kind 2: the loading flag (true hides the
 * loading dialog).
 */
class NotificationDetailObserver(
    private val fragment: FragmentNotificationDetail,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value is Int) NavHostFragment.findNavController(fragment).navigate(value)
            1 -> if (value != null) fragment.requireBinding().root.visibility = View.VISIBLE
            else -> if (value is Boolean) fragment.setLoadingHidden(value)
        }
    }
}
