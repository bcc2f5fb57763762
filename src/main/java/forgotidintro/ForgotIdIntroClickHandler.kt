package forgotidintro

import androidx.navigation.fragment.findNavController
import com.nornetia.qram.R
import com.nornetia.qram.feature.forgotid.intro.ForgotIdIntroFragment
import org.koin.core.parameter.parametersOf

/**
 * The forgot-user-id intro's callbacks, told apart by index: 0 gives the view model's parameters
 * (the fragment), 1 goes back, 2 continues to the e-mail step, 3 opens the help centre.
 */
class ForgotIdIntroClickHandler(private val fragment: ForgotIdIntroFragment, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> return parametersOf(fragment)
            1 -> fragment.navigateUp()
            2 -> fragment.findNavController().navigate(R.id.action_forgotIdIntroFragment_to_forgotIdFragment)
            else -> fragment.findNavController().navigate(R.id.helpCenterFragment)
        }
        return Unit
    }
}
