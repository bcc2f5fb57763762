package forgotidform

import com.nornetia.qram.feature.forgotid.ForgotIdFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters of the forgot-ID form's view model (CompactViewModel): the screen itself. */
class ForgotIdAction(private val fragment: ForgotIdFragment) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
