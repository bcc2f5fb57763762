package app.fragment

/**
 * The help-centre screen names the app's base activity BaseActivity; it is the same class as
 * ModuleHost (WebViewClientImpl casts it to ModuleHost).
 */
typealias BaseActivity = ModuleHost
