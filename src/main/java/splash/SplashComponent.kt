package splash

import androidx.lifecycle.ViewModel
import app.imagecache.UtilityHelper
import app.request.AuthRequestFactory
import app.root.RootDetector
import ui.binding.ViewHelper

/**
 * View model of the splash screen, as the container builds it. The navigator is the splash screen
 * itself (passed as the Koin parameter), which moves on to login or main once the stored profile
 * has been read from the repository (the login request factory's stored preferences).
 */
class SplashComponent(
    authRequestFactory: AuthRequestFactory,
    rootDetector: RootDetector,
    val navigator: SplashNavigator,
    viewHelper: ViewHelper,
    utilityHelper: UtilityHelper,
) : ViewModel() {

    val repository = SplashRepository(authRequestFactory.loginRepository.cacheDataSource.preferenceHelper)
}
