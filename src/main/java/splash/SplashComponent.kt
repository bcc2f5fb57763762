package splash

import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore

/**
 * View model of the splash screen. The navigator is the splash screen itself (passed as the Koin
 * parameter), which moves on to login or main once the stored profile has been read from the
 * repository.
 */
class SplashComponent(val navigator: SplashNavigator, preferenceStore: PreferenceStore) : ViewModel() {

    val repository = SplashRepository(preferenceStore)
}
