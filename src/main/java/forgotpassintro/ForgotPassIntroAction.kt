package forgotpassintro

import com.nornetia.qram.feature.forgotpass.intro.ForgotPassIntroFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters of the forgot-password intro's view model: the screen itself. */
class ForgotPassIntroAction(private val fragment: ForgotPassIntroFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
