package app.common

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment

/**
 * A screen's reaction to a value it observes; index says which screen's reaction runs.
 * 2: the generated QR screen opens the latest incoming payments when the payment ring setting is
 * switched on (a payment has arrived).
 */
class FragmentEventAction(private val fragment: Fragment, private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            2 -> {
                val screen = fragment as GenerateQrDynamicFragment
                if (value == true) {
                    screen.dispatchAction(ActionOnlyNavDirections(2131361888))
                }
            }
        }
    }
}
