package app.login

import android.os.Build

/** The platform's API level, read first when the device profile is built. */
object BuildInfo {
    @JvmField
    val version: Int = Build.VERSION.SDK_INT
}
