package providers

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.nornetia.qram.feature.login.LoginActivity

/**
 * Builds the login host's AppUpdateManager (kind 7). The store's update service can't be reached
 * off a device: with the system property "qram.appupdate.fake" set, the library's own
 * FakeAppUpdateManager answers instead (no update available).
 */
class UpdateManagerProvider(private val activity: LoginActivity, private val kind: Int) : () -> AppUpdateManager {

    override fun invoke(): AppUpdateManager {
        if (System.getProperty(FAKE_SETTING) != null) {
            return FakeAppUpdateManager(activity)
        }
        return AppUpdateManagerFactory.create(activity)
    }

    companion object {
        const val FAKE_SETTING = "qram.appupdate.fake"
    }
}
