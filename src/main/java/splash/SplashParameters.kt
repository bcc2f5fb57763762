package splash

import com.nornetia.qram.feature.splash.SplashActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters of the splash view model (SplashComponent): the splash screen as its navigator. */
class SplashParameters(private val activity: SplashActivity) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(activity)
}
