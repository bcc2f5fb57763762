package app.util

/** The settings part of the device profile; each result is read on first access. */
class TimedSuspend {
    @JvmField var gservicesReader: GservicesReader? = null
    @JvmField var settingsReader: SettingsReader? = null
    @JvmField var loadingStateHelper: LoadingStateHelper? = null
    lateinit var settingsResult: Lazy<Any?>
    lateinit var gservicesResult: Lazy<Any?>
    lateinit var loadingStateResult: Lazy<Any?>
}
