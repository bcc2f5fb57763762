package success

import androidx.navigation.fragment.findNavController
import com.nornetia.qram.R
import com.nornetia.qram.feature.otp.success.SuccessForgotPassFrag
import org.koin.core.parameter.parametersOf

/**
 * The forgot-password success screen's callbacks: 0 gives the view model's parameters (the
 * fragment), 1 closes the flow and returns to the login screen.
 */
class SuccessForgotPassClickListener(private val fragment: SuccessForgotPassFrag, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> return parametersOf(fragment)
            else -> fragment.findNavController().navigate(R.id.action_successForgotPassFrag_to_loginFragment)
        }
        return Unit
    }
}
