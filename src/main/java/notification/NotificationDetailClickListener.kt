package notification

import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue
import com.nornetia.qram.feature.notification.fragments.notification.detail.FragmentNotificationDetail
import org.koin.core.parameter.parametersOf

/**
 * The notification detail screen's small actions. Kind 0: back (navigates up); kind 1: the
 * parameters of its presenter (the fragment); kind 2: the transaction passed by navigation.
 */
class NotificationDetailClickListener(
    private val fragment: FragmentNotificationDetail,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> NavHostFragment.findNavController(fragment).navigateUp()
        1 -> parametersOf(fragment)
        else -> Gson().fromJson(
            NotificationDetailViewModel.fromBundle(fragment.requireArguments()).passedData,
            TransactionDetailNavigationValue::class.java
        )
    }
}
