/*
 * Stand-in for the app's own native library "native-lib", which is missing from the source.
 * SplashActivity, LoginActivity, MainActivity, PusatBantuanActivity and RegisterWebViewActivity
 * load it with System.loadLibrary("native-lib"); no Java or Kotlin method is bound to it, so the
 * library only has to load. The build compiles it with gcc for the machine it runs on.
 */
int native_lib_loaded(void) { return 1; }
