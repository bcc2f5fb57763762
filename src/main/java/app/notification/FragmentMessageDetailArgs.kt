package app.notification

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the message detail screen: the Notification as JSON under "passedValue".
 */
data class FragmentMessageDetailArgs(val argument: String?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("passedValue", argument) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentMessageDetailArgs {
            bundle.classLoader = FragmentMessageDetailArgs::class.java.classLoader
            return FragmentMessageDetailArgs(bundle.getString("passedValue"))
        }
    }
}
