package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.nornetia.qram.feature.login.LoginActivity
import entry.AppUpdateListener

/**
 * The login host's cases of the shared task callback (app.security.BackendTask, which also holds
 * other libraries' callbacks):
 * 8, 9: the update check's answer goes to its AppUpdateListener.
 * 10: the update flow came back without updating (result code other than RESULT_OK): check again.
 */
class LoginBackendTask(private val target: Any, private val taskId: Int) :
    OnSuccessListener<AppUpdateInfo>, ActivityResultCallback<ActivityResult> {

    override fun onSuccess(info: AppUpdateInfo) {
        @Suppress("UNCHECKED_CAST")
        (target as (AppUpdateInfo) -> Unit).invoke(info)
    }

    override fun onActivityResult(result: ActivityResult) {
        val loginActivity = target as LoginActivity
        if (result.resultCode != -1) {
            val updateInfoTask = loginActivity.appUpdateManager.appUpdateInfo
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LoginBackendTask(AppUpdateListener(loginActivity, 1), 9))
        }
    }
}
