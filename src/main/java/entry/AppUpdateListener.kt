package entry

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.nornetia.qram.feature.login.LoginActivity

/**
 * Answer of the login host's update check. kind 1 (onCreate, and again when the update flow was
 * left without updating) starts the immediate update flow when the store offers one; kind 0
 * (onResume) resumes an immediate update that is already running.
 */
class AppUpdateListener(private val activity: LoginActivity, private val kind: Int) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        val available = when (kind) {
            0 -> info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            else -> info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        }
        if (available) {
            activity.appUpdateManager.startUpdateFlowForResult(
                info,
                LoginActivity.launcher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }
    }
}
