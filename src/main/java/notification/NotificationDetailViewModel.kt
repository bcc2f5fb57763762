package notification

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the notification detail screen: "passedData", the transaction as JSON. */
class NotificationDetailViewModel(val passedData: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailViewModel {
            bundle.classLoader = NotificationDetailViewModel::class.java.classLoader
            return NotificationDetailViewModel(bundle.getString("passedData"))
        }
    }
}
