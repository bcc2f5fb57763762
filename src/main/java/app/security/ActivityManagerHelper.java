/*
 * Returns this app's recorded process exit reasons, with pid and count limits both zero.
 */
package app.security;

import android.app.ActivityManager;

import java.util.List;

public abstract class ActivityManagerHelper {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
