package splash

import androidx.lifecycle.ViewModel

/**
 * View model of the splash screen. The navigator is the splash screen itself, which moves on to
 * login or main once the stored profile has been read.
 */
class SplashComponent(val navigator: SplashNavigator) : ViewModel()
