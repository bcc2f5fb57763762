/*
 * A zero-argument factory whose caseIndex picks what it returns. Most indices return one platform
 * service or resource taken from the LoginActivity. Index 7 builds a DeviceProfile: it creates
 * more LoginServiceFactory instances with other indices and runs each through
 * TimedCall.runWithTimeout, so each dependency is fetched separately and may come back null. The
 * results feed a DeviceChecker and a TimedSuspend, which together form the profile. Indices
 * outside 0 to 15 resolve LoginDependency from Koin.
 */
package app.login

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.RingtoneManager
import android.os.StatFs
import app.calendar.EncodeResult
import app.device.ManagerSource
import app.di.LoginDependency
import app.fingerprint.FingerprintAccess
import app.provider.ResultProvider
import app.signal.SignalSource
import app.signature.AppSignatureInfo
import app.timeout.TimedCall
import app.login.BuildInfo
import app.util.DeviceChecker
import app.util.DevicePair
import app.util.GservicesReader
import app.util.LoadingStateHelper
import app.util.ProbeHelper
import app.util.SettingsReader
import app.util.TimedSuspend
import com.nornetia.qram.feature.login.LoginActivity
import java.io.File
import org.koin.android.ext.android.getKoin

class LoginServiceFactory(
    private val caseIndex: Int,
    private val activity: LoginActivity
) : () -> Any? {
    override fun invoke(): Any? {
        val j = caseIndex
        // fs stays null unless case 12 finds a readable external files directory.
        var fs: StatFs? = null
        val k = activity
        when (j) {
            4 -> {
                // Services are looked up by string name; these strings match the Context service
                // constants for the same managers.
                return k.getSystemService("device_policy") as DevicePolicyManager
            }

            13 -> {
                return k.packageManager
            }

            8 -> {
                return k.getSystemService("activity") as ActivityManager
            }

            1 -> {
                // Unlike the system-service cases, this builds a new RingtoneManager bound to the
                // activity on every call.
                return RingtoneManager(k as Context)
            }

            7 -> {
                val buildInfo = BuildInfo.version
                val loadingStateHelper = LoadingStateHelper(23)
                // Each source is obtained with a one-second limit; a failure yields null
                val activityManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(11, k)).getOrNull() as ActivityManager?
                val internalStatFs =
                    TimedCall.runWithTimeout(1000L, ServiceProviders.statFsProvider).getOrNull() as StatFs?
                val externalStatFs =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(12, k)).getOrNull() as StatFs?
                val devicePair = DevicePair(1, activityManager, internalStatFs)
                // The sensor manager, the input manager, the activity itself and the fingerprint
                // access are each wrapped in a SignalSource, each with its own integer argument.
                // That argument is passed through unchanged.
                val sensorManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(14, k)).getOrNull() as SensorManager?
                val sensorSource = SignalSource(sensorManager, 18)
                val inputManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(10, k)).getOrNull() as InputManager?
                val inputSource = SignalSource(inputManager, 17)
                val contextSource = SignalSource(k, 15)
                val probeHelper = ProbeHelper(23)
                // This second ActivityManager comes through index 8, which does the same lookup as
                // index 11 used above. The two fetches are separate calls, each with its own
                // timeout.
                val activityManager2 =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(8, k)).getOrNull() as ActivityManager?
                val activityManagerSource = ManagerSource(activityManager2)
                val appSignatureInfo = AppSignatureInfo(23)
                val codecList =
                    TimedCall.runWithTimeout(1000L, ServiceProviders.codecListProvider).getOrNull() as MediaCodecList?
                val codecListSource = ManagerSource(codecList)
                // The device policy and keyguard managers share a DevicePair whose first argument
                // is 0. The activity manager and internal StatFs pair uses 1.
                val devicePolicyManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(4, k)).getOrNull() as DevicePolicyManager?
                val keyguardManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(5, k)).getOrNull() as KeyguardManager?
                val devicePair2 = DevicePair(0, devicePolicyManager, keyguardManager)
                val packageManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(13, k)).getOrNull() as PackageManager?
                val packageManagerSource = ManagerSource(packageManager)
                // Indices 15, 9 and 0 all return the activity's contentResolver. Each fetch is
                // timed on its own, and the three results go to a SettingsReader with argument 3,
                // the GservicesReader, and a SettingsReader with argument 2.
                val contentResolver =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(15, k)).getOrNull() as ContentResolver?
                val settingsReader = SettingsReader(contentResolver, 3)
                // The ringtone manager, asset manager and configuration are grouped into one
                // EncodeResult. Any of them may be null if its fetch failed.
                val ringtoneManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(1, k)).getOrNull() as RingtoneManager?
                val assetManager =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(2, k)).getOrNull() as AssetManager?
                val configuration =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(3, k)).getOrNull() as Configuration?
                val encodeResult = EncodeResult(ringtoneManager, assetManager, configuration, 25)
                val fingerprintAccess =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(6, k)).getOrNull() as FingerprintAccess?
                val fingerprintSource = SignalSource(fingerprintAccess, 16)
                // DeviceChecker receives fourteen sources positionally, in this fixed order, so
                // any edit must keep each argument in its place.
                val deviceChecker = DeviceChecker(
                    loadingStateHelper, devicePair, sensorSource, inputSource,
                    contextSource, probeHelper, activityManagerSource, appSignatureInfo,
                    codecListSource, devicePair2, packageManagerSource, settingsReader,
                    encodeResult, fingerprintSource
                )
                val contentResolver2 =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(9, k)).getOrNull() as ContentResolver?
                val gservicesReader = GservicesReader(contentResolver2)
                val contentResolver3 =
                    TimedCall.runWithTimeout(1000L, LoginServiceFactory(0, k)).getOrNull() as ContentResolver?
                val settingsReader2 = SettingsReader(contentResolver3, 2)
                val loadingStateHelper2 = LoadingStateHelper(22)
                // The three readers are assigned before the results are wrapped in lazy. Each
                // ResultProvider gets the TimedSuspend plus an index, and runs only when its
                // result is first read, not while the profile is built.
                val timedSuspend = TimedSuspend()
                timedSuspend.gservicesReader = gservicesReader
                timedSuspend.settingsReader = settingsReader2
                timedSuspend.loadingStateHelper = loadingStateHelper2
                timedSuspend.settingsResult = lazy(ResultProvider(timedSuspend, 1))
                timedSuspend.gservicesResult = lazy(ResultProvider(timedSuspend, 0))
                timedSuspend.loadingStateResult = lazy(ResultProvider(timedSuspend, 2))
                // The profile is returned with its lazy results still unevaluated.
                return DeviceProfile(deviceChecker, timedSuspend)
            }

            11 -> {
                return k.getSystemService("activity") as ActivityManager
            }

            15 -> {
                return k.contentResolver
            }

            5 -> {
                return k.getSystemService("keyguard") as KeyguardManager
            }

            10 -> {
                return k.getSystemService("input") as InputManager
            }

            6 -> {
                return FingerprintAccess(k)
            }

            2 -> {
                return k.assets
            }

            12 -> {
                // If the external files directory is missing or unreadable, fs stays null. The
                // fs!! below then throws NullPointerException instead of returning null.
                var externalFilesDir: File? = k.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    if (!externalFilesDir.canRead()) {
                        externalFilesDir = null
                    }
                    if (externalFilesDir != null) {
                        val absolutePath = externalFilesDir.absolutePath
                        fs = StatFs(absolutePath)
                    }
                }
                return fs!!
            }

            3 -> {
                return k.resources.configuration
            }

            14 -> {
                return k.getSystemService("sensor") as SensorManager
            }

            9 -> {
                return k.contentResolver
            }

            0 -> {
                return k.contentResolver
            }

            else -> return k.getKoin().get<LoginDependency>(LoginDependency::class, null, null)
        }
    }
}
