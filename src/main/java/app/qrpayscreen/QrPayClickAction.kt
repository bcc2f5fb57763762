package app.qrpayscreen

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.nornetia.qram.R

/**
 * The QR pay tab's header clicks; index 0 goes back, index 1 opens the latest incoming QR payments.
 */
class QrPayClickAction(private val fragment: Fragment, private val index: Int) : () -> Unit {

    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        when (index) {
            0 -> navController.navigateUp()
            else -> navController.navigate(R.id.qrPayNotificationFragment)
        }
    }
}
