package forgot

import androidx.navigation.fragment.findNavController
import com.nornetia.qram.R
import com.nornetia.qram.feature.login.forgotcontroller.FragmentForgotController

/**
 * The forgot chooser's buttons, told apart by index: 0 opens the forgot-user-ID flow, 1 the
 * forgot-password flow (each a graph nested in the login graph, opened at its start), 2 goes back
 * to the login form.
 */
class ForgotAction(private val fragment: FragmentForgotController, private val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> fragment.findNavController().navigate(R.id.forgot_graph)
            1 -> fragment.findNavController().navigate(R.id.forgot_pass_graph)
            else -> fragment.findNavController().navigateUp()
        }
    }
}
