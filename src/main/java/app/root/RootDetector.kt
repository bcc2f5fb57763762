/*
 * Holds root-detection inputs built from a Context and a coroutine dispatcher: the activity
 * manager, the package manager, an enabled flag and a list of filesystem directories. The
 * companion's isAppInstalled takes a detector and scans its context's installed packages for one
 * whose visible label equals a given name.
 */
package app.root

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class RootDetector(
    val context: Context,
    private val defaultDispatcher: DispatcherProvider,
) {
    private val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val packageManager: PackageManager = context.packageManager
    private val enabled: Boolean = true
    /**
     * Candidate directories, each written with a trailing slash.
     */
    private val rootPaths: Array<String> = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/",
    )

    companion object {
        // Matches on the label from getApplicationLabel, not the package name, and stops at the
        // first match. It returns false when no package matches or the list is empty.
        fun isAppInstalled(
            rootDetector: RootDetector,
            name: String
        ): Boolean {
            val packageManager: PackageManager = rootDetector.context.packageManager
            val iterator: Iterator<PackageInfo> =
                packageManager.getInstalledPackages(0).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    return false
                }
                // Packages whose applicationInfo is null are skipped, and the scan moves on to the
                // next one.
                val applicationInfo: ApplicationInfo? =
                    iterator.next().applicationInfo
                if (applicationInfo != null && name == packageManager.getApplicationLabel(
                        applicationInfo
                    ).toString()
                ) {
                    return true
                }
            }
        }
    }
}
