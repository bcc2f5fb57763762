package splash

/**
 * Implemented by the splash screen; SplashComponent hands it back so the screen can move on to
 * login or main.
 */
interface SplashNavigator
