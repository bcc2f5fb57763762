/*
 * Each click builds a fresh Gson JSON copy of this row's notification and navigates with it, so
 * the detail screen gets the notification as it was when the row was bound.
 */
package app.calendar

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.notification.FragmentMessageDetailArgs
import com.google.gson.Gson
import com.nornetia.qram.R
import com.nornetia.qram.core.domain.model.response.Notification

/** A tapped notification opens its message detail ("passedValue": the notification as JSON). */
class NotificationClickListener(
    private val adapter: NotificationAdapter,
    private val notification: Notification
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The nav controller is looked up from the adapter's listener fragment, so that fragment
        // must sit inside a navigation host when a row is tapped.
        NavHostFragment.findNavController(adapter.listener).navigate(
            R.id.fragmentMessageDetail,
            FragmentMessageDetailArgs(Gson().toJson(notification)).toBundle()
        )
    }
}
