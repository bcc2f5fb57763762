/*
 * Runs on-device security checks and also serves as a shared callback for tasks, event storage and
 * component creation, with the behaviour chosen by kind and by which interface method is called.
 * Each entry point casts primary and secondary to the types that path expects, so pairing a kind
 * with the wrong arguments fails with a ClassCastException at the first cast. The run method sends
 * kinds 0 to 7, plus a default branch, to checks that return a CheckResult of three flags in which
 * a detection shows as false and unused slots are true. Findings also leave through the checker
 * objects' submitInput, reportFinding, reportWarning and storeSignature calls as side effects. The
 * other overrides complete tasks, read and delete stored events, build version components and pass
 * listener entries on.
 */
package app.security

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.util.Base64
import buildinfo.BuildFlags
import callback.ResultCallback
import collection.SimpleMap
import com.aheaditec.talsec_security.security.Natives
import com.google.firebase.FirebaseCommonRegistrar
import com.nornetia.qram.core.data.datasource.model.FirebaseTokenSource
import com.nornetia.qram.feature.login.LoginActivity
import components.ComponentContainer
import components.ValueListener
import coroutines.LaunchedJob
import coroutines.ResumableJob
import dalvik.system.DexClassLoader
import executors.DirectExecutor
import inject.ListenerEntry
import inject.ListenerSet
import installations.TokenResult
import messaging.EventCollector
import messaging.IntentHandler
import messaging.TaskHolder
import metrics.EventPayload
import org.json.JSONException
import org.json.JSONObject
import persistence.EventMeta
import persistence.EventRecord
import persistence.EventStore
import persistence.ResultReceiver
import app.fonts.LibraryVersion
import random.RandomSource
import refs.ResultWrapper
import registrar.ServiceCallbacks
import resources.ResourceProvider
import settings.ClientConfig
import startup.StartupCallback
import sync.CheckTarget
import tasks.CompletionListener
import tasks.Task
import tasks.TaskCompletion
import tasks.TaskCompletionListener
import tasks.TaskResultListener
import transport.EventQuery
import tuples.ValuePair
import app.util.ResultHandler
import utils.ByteCodec
import utils.ListUtils
import app.login.observers.LoginViewModel
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Locale
import java.util.Random

/**
 * The kind field only steers run, then, execute and onComplete; create, apply, onResult, handle
 * and onFailure ignore it and rely on primary and secondary alone. Because primary and secondary
 * are typed Any?, nothing checks at construction that they match the path that will later use
 * them.
 */
class IntegrityCheckTask(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : SecurityCheck, ListenerSet, CompletionListener, ResultCallback,
    TaskCompletionListener, TaskResultListener,
    ValueListener, CheckTarget, ResultReceiver {

    /**
     * Reached from run with kind 4, with primary as an EmulatorChecker and secondary as the
     * LoginActivity. Each Build property is matched against its own StringTable list. Directories,
     * a package scan, lowercase property tests, two file scans and a set of checker methods
     * follow. All of it folds into three flags: emulator indicators, the first-line marker check,
     * and the radio or deeper checks.
     */
    private fun checkDeviceIndicators(): CheckResult {
        val checker = primary as EmulatorChecker
        val activity = secondary as LoginActivity

        // For each table only the first entry contained in the Build value is submitted, with that
        // entry as the reported value, and the loop then breaks; the flag only says whether any
        // entry matched. These contains tests are case-sensitive, unlike the board, bootloader and
        // serial tests further down.
        var productMatch = false
        for (entry in StringTable.groupNames) {
            // PRODUCT is the only Build value in these loops that is read as nullable and guarded,
            // so a null product skips every entry of the group table.
            val product: String? = Build.PRODUCT
            if (product == null || !product.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            productMatch = true
            break
        }

        var manufacturerMatch = false
        for (entry in StringTable.labelNames) {
            if (!Build.MANUFACTURER.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            manufacturerMatch = true
            break
        }
        // Each table is scanned whatever the earlier tables found, and the results are folded with
        // or, so every matching category produces its own report and the combined flag can only
        // grow.
        val afterManufacturer = productMatch or manufacturerMatch

        var brandMatch = false
        for (entry in StringTable.flagNames) {
            if (!Build.BRAND.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            brandMatch = true
            break
        }
        val afterBrand = afterManufacturer or brandMatch

        var deviceMatch = false
        for (entry in StringTable.pairNames) {
            if (!Build.DEVICE.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            deviceMatch = true
            break
        }
        val afterDevice = afterBrand or deviceMatch

        var modelMatch = false
        for (entry in StringTable.tagNames) {
            if (!Build.MODEL.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            modelMatch = true
            break
        }
        val afterModel = afterDevice or modelMatch

        var hardwareMatch = false
        for (entry in StringTable.keyNames) {
            if (!Build.HARDWARE.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            hardwareMatch = true
            break
        }
        val afterHardware = afterModel or hardwareMatch

        var fingerprintMatch = false
        for (entry in StringTable.sizeNames) {
            if (!Build.FINGERPRINT.contains(entry)) {
                continue
            }
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), entry)
            fingerprintMatch = true
            break
        }
        val afterFingerprint = afterHardware or fingerprintMatch

        var directoryMatch = false
        // A path counts only when it exists and is a directory; a SecurityException from either
        // test skips that path. On the first hit a fixed decoded key and value are submitted
        // rather than the path itself, and the loop stops.
        for (path in StringTable.extraNames) {
            val file = File(path)
            try {
                if (!file.exists()) {
                    continue
                }
                if (!file.isDirectory) {
                    continue
                }
                val bs = byteArrayOf(-100, -91, 77, -90, -34, 94, -60, 71, -12, 21, -87, -40, -1, 122, 127, -57, 43, 11, 2, -59)
                EmulatorChecker.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                val key = String(bs, charset).intern()
                val bs1 = byteArrayOf(-76, 119, 107, -51, 111, 3, 18, -122, 55, 113)
                EmulatorChecker.decode(bs1, byteArrayOf())
                checker.submitInput(key, String(bs1, charset).intern())
                directoryMatch = true
                break
            } catch (e: SecurityException) {
                // paths that cannot be inspected are skipped
            }
        }
        val afterDirectories = afterFingerprint or directoryMatch

        // Only the first entry of the scan result is used. Its description is submitted, and its
        // non-null fields are copied into a JSON object that is added to checker.detections
        // together with a decoded title.
        val entries = PackageScanner(1).scan()
        val entryMatch: Boolean
        if (!entries.isEmpty()) {
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            checker.submitInput(String(bs, charset).intern(), (entries[0] as DeviceEntry).description)
            val bs1 = byteArrayOf()
            EmulatorChecker.decode(bs1, byteArrayOf())
            val title = String(bs1, charset).intern()
            val entry = entries[0] as DeviceEntry
            val location = entry.location
            val serial = entry.serial
            val product = entry.product
            val model = entry.model
            val version = entry.version
            val type = entry.type
            val vendor = entry.vendor
            val name = entry.name
            val details = JSONObject()
            // Each non-null field becomes one JSON property named by a decoded key. If a put
            // throws JSONException the remaining fields are skipped, but the properties already
            // added stay and the Detection is still recorded below.
            try {
                if (name != null) {
                    val key = byteArrayOf(-76, 37, -90, -95, 119, -110, 113)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), name)
                }
                if (vendor != null) {
                    val key = byteArrayOf(-81, 43, 119, -16, -39, -111, 85, -28)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), vendor)
                }
                if (type != null) {
                    val key = byteArrayOf(-119, -62, 104, -68, -10)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), type)
                }
                if (version != null) {
                    val key = byteArrayOf(-89, -35, -116, 38, 80, 40)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), version)
                }
                if (model != null) {
                    val key = byteArrayOf(103, -82, 39, 7, -19, -5)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), model)
                }
                if (product != null) {
                    val key = byteArrayOf(108, -95, 32, -26, -61)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), product)
                }
                if (serial != null) {
                    val key = byteArrayOf(-84, -34, -38, 26, -45, 23, -27)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), serial)
                }
                if (location != null) {
                    val key = byteArrayOf(-43, -117, -37, -21, -30, 100, -111, -125, -120)
                    DeviceEntry.decode(key, byteArrayOf())
                    details.put(String(key, charset).intern(), location)
                }
            } catch (e: JSONException) {
                // the remaining fields are left out
            }
            val bs2 = byteArrayOf()
            HookChecker.decode(bs2, byteArrayOf())
            val charset1 = StandardCharsets.UTF_8
            String(bs2, charset1).intern()
            val bs3 = byteArrayOf()
            HookChecker.decode(bs3, byteArrayOf())
            String(bs3, charset1).intern()
            checker.detections.add(Detection(title, details))
            entryMatch = true
        } else {
            entryMatch = false
        }
        val afterEntries = afterDirectories or entryMatch

        // Board, bootloader and serial are lowercased with Locale.ENGLISH before the substring
        // test, so the match ignores case and does not depend on the device locale, such as the
        // Turkish dotted and dotless i. A null value counts as no match.
        val board: String? = Build.BOARD
        val boardMatch: Boolean
        if (board != null) {
            val lowered = board.lowercase(Locale.ENGLISH)
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            if (lowered.contains(String(bs, charset).intern())) {
                val bs1 = byteArrayOf()
                EmulatorChecker.decode(bs1, byteArrayOf())
                val key = String(bs1, charset).intern()
                val bs2 = byteArrayOf()
                EmulatorChecker.decode(bs2, byteArrayOf())
                checker.submitInput(key, String(bs2, charset).intern())
                boardMatch = true
            } else {
                boardMatch = false
            }
        } else {
            boardMatch = false
        }
        val afterBoard = afterEntries or boardMatch

        val bootloader: String? = Build.BOOTLOADER
        val bootloaderMatch: Boolean
        if (bootloader != null) {
            val lowered = bootloader.lowercase(Locale.ENGLISH)
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            if (lowered.contains(String(bs, charset).intern())) {
                val bs1 = byteArrayOf()
                EmulatorChecker.decode(bs1, byteArrayOf())
                val key = String(bs1, charset).intern()
                val bs2 = byteArrayOf()
                EmulatorChecker.decode(bs2, byteArrayOf())
                checker.submitInput(key, String(bs2, charset).intern())
                bootloaderMatch = true
            } else {
                bootloaderMatch = false
            }
        } else {
            bootloaderMatch = false
        }
        val afterBootloader = afterBoard or bootloaderMatch

        val serialNumber: String? = Build.SERIAL
        val serialMatch: Boolean
        if (serialNumber != null) {
            val lowered = serialNumber.lowercase(Locale.ENGLISH)
            val bs = byteArrayOf()
            EmulatorChecker.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            if (lowered.contains(String(bs, charset).intern())) {
                val bs1 = byteArrayOf()
                EmulatorChecker.decode(bs1, byteArrayOf())
                val key = String(bs1, charset).intern()
                val bs2 = byteArrayOf()
                EmulatorChecker.decode(bs2, byteArrayOf())
                checker.submitInput(key, String(bs2, charset).intern())
                serialMatch = true
            } else {
                serialMatch = false
            }
        } else {
            serialMatch = false
        }
        val afterSerial = afterBootloader or serialMatch

        // Two file scans follow: the first tests against every pattern in StringTable.modeNames,
        // the second against a one-element array filled below, and both pass false as the last
        // argument.
        val bs = byteArrayOf()
        EmulatorChecker.decode(bs, byteArrayOf())
        val singlePattern = arrayOfNulls<String>(1)
        val charset = StandardCharsets.UTF_8
        val firstFile = String(bs, charset).intern()
        val patterns = StringTable.modeNames
        val bs1 = byteArrayOf()
        EmulatorChecker.decode(bs1, byteArrayOf())
        val afterFirstFile = afterSerial or checker.scanFileLines(firstFile, patterns, String(bs1, charset).intern(), false)
        val bs2 = byteArrayOf()
        EmulatorChecker.decode(bs2, byteArrayOf())
        val secondFile = String(bs2, charset).intern()
        val bs3 = byteArrayOf()
        EmulatorChecker.decode(bs3, byteArrayOf())
        singlePattern[0] = String(bs3, charset).intern()
        val bs4 = byteArrayOf()
        EmulatorChecker.decode(bs4, byteArrayOf())
        // The terms are joined with or, not ||, so both file scans, checkSimIdentifiers and
        // checkBuildPropFile all run and can report even after an earlier term is already true.
        val emulatorDetected = afterFirstFile or
            checker.scanFileLines(secondFile, singlePattern, String(bs4, charset).intern(), false) or
            checker.checkSimIdentifiers() or
            checker.checkBuildPropFile()
        // checkFirstLineMarker receives the activity and is kept apart from the emulator flag as
        // the second slot of the result; checkRadioVersion is evaluated whatever the mode decided
        // next.
        val firstLineMarker = checker.checkFirstLineMarker(activity)
        val radioVersion = checker.checkRadioVersion()
        val bs5 = byteArrayOf()
        EmulatorChecker.decode(bs5, byteArrayOf())
        val mode = String(bs5, charset).intern()
        val bs6 = byteArrayOf()
        EmulatorChecker.decode(bs6, byteArrayOf())
        // the deeper checks only run in the matching mode
        val rootDetected = if (mode == String(bs6, charset).intern()) {
            // All six terms run because or does not short-circuit. Outside the mode only the radio
            // version result counts, and the busybox, package, su, build-tag and path checks are
            // not called at all.
            radioVersion or checker.checkBusyboxBinary() or checker.checkInstalledPackages() or
                checker.checkSuBinary() or checker.checkBuildTagFile() or checker.checkKnownPaths()
        } else {
            radioVersion
        }
        // The three detections are negated, so false in a slot means something was found.
        return CheckResult(!emulatorDetected, !firstLineMarker, !rootDetected)
    }

    /**
     * Reached from run with kind 5, with primary as a RuntimeChecker and secondary as the activity
     * used as Context. It combines an installed-package probe and a native flag, a class loaded
     * from an external dex file, stack-trace inspection, app metadata and loaded classes. In one
     * mode it adds framework, native index and injected-code checks, and it returns three flags.
     */
    private fun checkRuntimeIntegrity(): CheckResult {
        val checker = primary as RuntimeChecker
        val context: Context = secondary as LoginActivity
        // cleanMarker and detectedMarker act as sentinels compared by reference with === and !==,
        // not by content, so only these exact objects decide the outcome; a copy with equal bytes
        // would never count as detected.
        val hookClass = RuntimeChecker.hookClassName
        val detected = RuntimeChecker.detectedMarker
        var marker = RuntimeChecker.cleanMarker
        val packageManager = context.packageManager
        // Both names are unmasked into the list before the loop, so packages.contains below
        // compares against the unmasked strings.
        val packages = ArrayList<String>(2)
        val bs = RuntimeChecker.unmask(RuntimeChecker.firstPackageName)
        val charset = StandardCharsets.UTF_8
        packages.add(String(bs, charset))
        val bs1 = RuntimeChecker.unmask(RuntimeChecker.secondPackageName)
        packages.add(String(bs1, charset))
        var current = marker
        var notReported = 1
        outer@ for (index in 0 until packages.size) {
            // From API 33 the flags come from ApiCompat.defaultFlags(); below, 0 is passed.
            // NameNotFoundException means the package is not installed and skips straight to the
            // next name.
            val applicationInfo: ApplicationInfo? = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getApplicationInfo(packages[index], ApiCompat.defaultFlags())
                } else {
                    packageManager.getApplicationInfo(packages[index], 0)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            if (applicationInfo != null) {
                // A found package is reported with a prefix that depends on whether it is the
                // first or second name, followed by a shared suffix, and notReported drops to 0.
                val bs3 = byteArrayOf(-99, -54, -108, -106, 15, -34, 22, 44, 36, 104, -107, -25, 123, -97, 105)
                RuntimeChecker.decode(bs3, byteArrayOf())
                val charset1 = StandardCharsets.UTF_8
                val key = String(bs3, charset1).intern()
                val builder = StringBuilder()
                val prefix: String
                if (index == 0) {
                    val bs4 = byteArrayOf(61, 95, 76, 0, -10, 6)
                    RuntimeChecker.decode(bs4, byteArrayOf())
                    prefix = String(bs4, charset1)
                } else {
                    val bs5 = byteArrayOf(-29, 75, -100, 70, 79, 15, 104, 116, -9)
                    RuntimeChecker.decode(bs5, byteArrayOf())
                    prefix = String(bs5, charset1)
                }
                val builder1 = builder.append(prefix.intern())
                val bs4 = byteArrayOf(86, 105, -30, -28, 96, -66, -121, 48, 78, 86, 69, -5, -25, -13, 0, -113, 80, -98, -28, 86)
                RuntimeChecker.decode(bs4, byteArrayOf())
                checker.submitInput(key, builder1.append(String(bs4, charset1).intern()).toString())
                notReported = 0
            }
            // After the report notReported is 0, so the loop condition reduces to nextInt <= 0 and
            // random indices into marker are drawn until one is positive. With a marker of length
            // 3, draws of 0, 0 and 2 leave on the third. The null and package-name guards jump to
            // the next package instead. After the loop notReported goes back to 1 and current
            // becomes the detected sentinel.
            var nextInt: Int
            do {
                if (applicationInfo == null) {
                    continue@outer
                }
                if (!packages.contains(applicationInfo.packageName)) {
                    continue@outer
                }
                nextInt = Random().nextInt(marker.size)
            } while ((nextInt <= 0 || notReported != 0) && notReported == 0)
            notReported = notReported xor 1
            current = detected
        }
        // packageFound is true once either package resolved and passed the loop, because current
        // then no longer refers to marker.
        val packageFound = marker !== current

        // Two random bytes are passed to the native call and again to decodeFlag, so both sides
        // use the same key and salt, fresh for this call. A null or false flag counts as not
        // found.
        val generator = RandomSource.DEFAULT
        val xorKey = ByteCodec.toByteValue(generator.nextInt())
        val xorSalt = ByteCodec.toByteValue(generator.nextInt())
        val natives = Natives.a
        val nativeFlag = natives.f(xorKey, xorSalt)
        val bs4 = byteArrayOf()
        RuntimeChecker.decode(bs4, byteArrayOf())
        val charset1 = StandardCharsets.UTF_8
        val flag = checker.decodeFlag(nativeFlag, xorKey, xorSalt, String(bs4, charset1).intern())
        val flagDetected: Boolean
        if (flag != null && flag) {
            val bs5 = byteArrayOf()
            RuntimeChecker.decode(bs5, byteArrayOf())
            val key = String(bs5, charset1).intern()
            val bs6 = byteArrayOf()
            RuntimeChecker.decode(bs6, byteArrayOf())
            checker.submitInput(key, String(bs6, charset1).intern())
            flagDetected = true
        } else {
            flagDetected = false
        }
        val nativeDetected = flagDetected or packageFound

        // loads a class from an external dex file and reports what it returns
        var loaderResult = marker
        try {
            val bs6 = byteArrayOf(86, 80, 106, -75, 50, 86, -118, 76, -88, -58, 35, 77, 121, -51, -71, -47, 127, 65, -30, 32, 1, 65, 5, -95, 14, -62, -47, 69, -113, 118, 122, -29, 121, 72)
            RuntimeChecker.decode(bs6, byteArrayOf())
            val path = String(bs6, charset1).intern()
            val file = File(path)
            // Nothing happens unless the decoded file exists. The dex is opened with the system
            // class loader as parent and an app-private directory (mode 0, MODE_PRIVATE) for
            // optimized output. A named declared method of the hook class is then made accessible
            // and invoked with a null receiver, which requires it to be static.
            if (file.exists()) {
                val bs7 = byteArrayOf(-125, -104, 62)
                RuntimeChecker.decode(bs7, byteArrayOf())
                val dir = context.getDir(String(bs7, charset1).intern(), 0)
                val dexPath = file.path
                val optimizedPath = dir.path
                val systemClassLoader = ClassLoader.getSystemClassLoader()
                val loader: ClassLoader = DexClassLoader(dexPath, optimizedPath, null, systemClassLoader)
                val bs9 = RuntimeChecker.unmask(hookClass)
                val loadedClass = loader.loadClass(String(bs9, charset1))
                val bs8 = byteArrayOf(82, -109, 93, -6, 54, -55, -64, -48, 124, 43, 38, -7, 122, 56, 71, 118)
                RuntimeChecker.decode(bs8, byteArrayOf())
                val declaredMethod = loadedClass.getDeclaredMethod(String(bs8, charset1).intern())
                if (!declaredMethod.isAccessible) {
                    declaredMethod.isAccessible = true
                }
                // A non-null return is reported with its toString appended to a decoded prefix;
                // the method is invoked a second time to build that text, so it runs twice on this
                // path.
                if (declaredMethod.invoke(null) != null) {
                    val bs10 = byteArrayOf(110, -113, -127, -70, 17, -57, -116, 33, -87, -94, 52, -71, 40, -60, -113, 2, 92, 120, 95, -26, 12, 30, 40, 88)
                    RuntimeChecker.decode(bs10, byteArrayOf())
                    val key = String(bs10, charset1).intern()
                    val bs11 = byteArrayOf(5, 66, 44, 58, -53, 110, -72, -65, -21, 102, 33, 11, 68, 75, -116, -112, 102, -112, 111, 56, 92)
                    RuntimeChecker.decode(bs11, byteArrayOf())
                    checker.submitInput(key, String(bs11, charset1).intern() + declaredMethod.invoke(null).toString())
                    loaderResult = detected
                }
            }
        } catch (e: Exception) {
            // Any exception, whether the class or method is missing or the invocation fails, is
            // logged through logFailure and leaves loaderResult at the marker, so this part adds
            // nothing.
            val bs12 = byteArrayOf()
            RuntimeChecker.decode(bs12, byteArrayOf())
            val charset2 = StandardCharsets.UTF_8
            RuntimeChecker.logFailure(String(bs12, charset2).intern(), e)
        }
        val loaderDetected = nativeDetected or (loaderResult === detected)

        // provokes an exception and inspects the frames of its stack trace
        var traceResult: ByteArray
        try {
            // The index is detected.size + 1 - marker.size * detected.size. With both arrays of
            // length 2 it is 2 + 1 - 4 = -1, so the read throws and the catch block examines the
            // stack trace of that exception. If the read does succeed, traceResult is a fresh
            // array that can never be the detected sentinel.
            val sample = marker[detected.size + 1 - marker.size * detected.size]
            traceResult = byteArrayOf(sample, sample, sample)
        } catch (e: Exception) {
            val stackTrace = e.stackTrace
            traceResult = marker
            // A bridge-class frame is reported only at its second occurrence: ++bridgeFrames runs
            // only when the class name matches, because && short-circuits, and a third occurrence
            // no longer equals 2. Every frame is also tested against the framework class and
            // method and against the two hook method names; each match reports again and sets
            // traceResult to detected.
            var bridgeFrames = 0
            for (element in stackTrace) {
                val className = element.className
                val bs7 = RuntimeChecker.unmask(RuntimeChecker.bridgeClassName)
                val charset2 = StandardCharsets.UTF_8
                if (className == String(bs7, charset2) && ++bridgeFrames == 2) {
                    val bs8 = byteArrayOf()
                    RuntimeChecker.decode(bs8, byteArrayOf())
                    val key = String(bs8, charset2).intern()
                    val bs9 = byteArrayOf()
                    RuntimeChecker.decode(bs9, byteArrayOf())
                    checker.submitInput(key, String(bs9, charset2).intern())
                    traceResult = detected
                }
                val className1 = element.className
                val bs8 = RuntimeChecker.unmask(RuntimeChecker.frameworkClassName)
                if (className1 == String(bs8, charset2)) {
                    val methodName = element.methodName
                    val bs9 = RuntimeChecker.unmask(RuntimeChecker.frameworkMethodName)
                    if (methodName == String(bs9, charset2)) {
                        val bs10 = byteArrayOf()
                        RuntimeChecker.decode(bs10, byteArrayOf())
                        val key = String(bs10, charset2).intern()
                        val bs11 = byteArrayOf()
                        RuntimeChecker.decode(bs11, byteArrayOf())
                        checker.submitInput(key, String(bs11, charset2).intern())
                        traceResult = detected
                    }
                }
                val className2 = element.className
                val bs9 = RuntimeChecker.unmask(hookClass)
                if (className2 == String(bs9, charset2)) {
                    val methodName = element.methodName
                    val bs10 = RuntimeChecker.unmask(RuntimeChecker.firstHookMethodName)
                    if (methodName == String(bs10, charset2)) {
                        val bs11 = byteArrayOf()
                        RuntimeChecker.decode(bs11, byteArrayOf())
                        val key = String(bs11, charset2).intern()
                        val bs12 = byteArrayOf()
                        RuntimeChecker.decode(bs12, byteArrayOf())
                        checker.submitInput(key, String(bs12, charset2).intern())
                        traceResult = detected
                    }
                }
                val className3 = element.className
                val bs10 = RuntimeChecker.unmask(hookClass)
                if (className3 == String(bs10, charset2)) {
                    val methodName = element.methodName
                    val bs11 = RuntimeChecker.unmask(RuntimeChecker.secondHookMethodName)
                    if (methodName == String(bs11, charset2)) {
                        val bs12 = byteArrayOf()
                        RuntimeChecker.decode(bs12, byteArrayOf())
                        val key = String(bs12, charset2).intern()
                        val bs13 = byteArrayOf()
                        RuntimeChecker.decode(bs13, byteArrayOf())
                        checker.submitInput(key, String(bs13, charset2).intern())
                        traceResult = detected
                    }
                }
            }
        }
        val traceDetected = traceResult === detected

        val sdkInt = Build.VERSION.SDK_INT
        // Below API 26 the app's own metadata is read (128 is PackageManager.GET_META_DATA) and
        // evaluated into marker; from API 26 marker keeps the clean sentinel. If the app's own
        // package is not found, the exception is rethrown as RuntimeException and escapes run.
        if (sdkInt < 26) {
            val packageManager1 = context.packageManager
            val applicationInfo: ApplicationInfo = try {
                if (sdkInt >= 33) {
                    packageManager1.getApplicationInfo(context.packageName, ApiCompat.metaDataFlags())
                } else {
                    packageManager1.getApplicationInfo(context.packageName, 128)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException(e)
            }
            // marker is reassigned only here, after packageFound, loaderResult and traceResult
            // have already used the earlier value.
            marker = checker.evaluateMetadata(RuntimeChecker.readMetadata(applicationInfo))
        }
        // scanLoadedClasses runs on every call, and like the metadata result it is compared with
        // detected by reference.
        val integrityDetected = (marker === detected) or traceDetected or (checker.scanLoadedClasses() === detected)

        val bs7 = byteArrayOf()
        RuntimeChecker.decode(bs7, byteArrayOf())
        val charset2 = StandardCharsets.UTF_8
        val mode = String(bs7, charset2).intern()
        val bs8 = byteArrayOf()
        RuntimeChecker.decode(bs8, byteArrayOf())
        val hookDetected: Boolean
        // Only in the matching mode does natives.o get a fresh random key and salt; decodeIndices
        // decodes its answer with them, and a non-empty array goes to reportIndices.
        // detectHookFramework and detectInjectedCode are both called whatever the other results
        // are, because or evaluates every operand.
        if (mode == String(bs8, charset2).intern()) {
            val frameworkDetected = checker.detectHookFramework()
            val generator1 = RandomSource.DEFAULT
            val indexKey = ByteCodec.toByteValue(generator1.nextInt())
            val indexSalt = ByteCodec.toByteValue(generator1.nextInt())
            val nativeIndices = natives.o(indexKey, indexSalt)
            val bs10 = byteArrayOf()
            RuntimeChecker.decode(bs10, byteArrayOf())
            val indices = checker.decodeIndices(nativeIndices, indexKey, indexSalt, String(bs10, charset2).intern())
            val indicesFound: Boolean
            if (indices != null && indices.size > 0) {
                checker.reportIndices(indices)
                indicesFound = true
            } else {
                indicesFound = false
            }
            hookDetected = frameworkDetected or indicesFound or checker.detectInjectedCode()
        } else {
            hookDetected = false
        }
        return CheckResult(!loaderDetected, !integrityDetected, !hookDetected)
    }

    /**
     * Reached from run with kind 6, with primary as a SignatureVerifier and secondary as the
     * activity. It checks the signing certificate against session.certificateHashes and the
     * package name against session.packageNames. It also asks native code about both lists and, in
     * one mode, checks signing info, returning three flags.
     */
    private fun checkAppSignature(): CheckResult {
        val verifier = primary as SignatureVerifier
        val activity = secondary as LoginActivity
        val analytics = verifier.analytics
        val session = verifier.session
        val globalSetting: Boolean
        // Below API 26 a global setting named by a decoded string is read with default 0, and only
        // the value 1 sets the flag; from API 26 the flag is false. The value goes to analytics
        // either way.
        if (Build.VERSION.SDK_INT < 26) {
            val contentResolver = activity.contentResolver
            val bs = byteArrayOf()
            SignatureVerifier.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            globalSetting = Settings.Global.getInt(contentResolver, String(bs, charset).intern(), 0) == 1
        } else {
            globalSetting = false
        }
        analytics.g(CheckFlag.GLOBAL_SETTING, globalSetting)

        // 64 is PackageManager.GET_SIGNATURES. If the own package is not found, the empty array
        // takes the no-signature branch and is reported there.
        val signatures: Array<Signature> = try {
            val packageName = activity.packageName
            activity.packageManager.getPackageInfo(packageName, 64).signatures!!
        } catch (e: PackageManager.NameNotFoundException) {
            arrayOf()
        }
        // signatureTampered starts true and is cleared only when exactly one signature exists and
        // its hash appears in session.certificateHashes; no signature or several signatures are
        // reported and keep it true.
        var signatureTampered = true
        if (signatures.isEmpty()) {
            val bs = byteArrayOf()
            SignatureVerifier.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            val key = String(bs, charset).intern()
            val bs1 = byteArrayOf()
            SignatureVerifier.decode(bs1, byteArrayOf())
            verifier.submitInput(key, String(bs1, charset).intern())
        } else if (signatures.size == 1) {
            val signature = signatures[0]
            var known = false
            try {
                val hash = SignatureVerifier.hashSignature(signature)
                val hashes = session.certificateHashes as Array<String>
                for (candidate in hashes) {
                    if (candidate == hash) {
                        known = true
                        break
                    }
                }
            } catch (e: SignatureCheckException) {
                // A SignatureCheckException during hashing is reported with its message and leaves
                // known false, which leads into the unknown-hash branch below, where hashing is
                // tried again.
                val bs = byteArrayOf()
                SignatureVerifier.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                verifier.submitInput(String(bs, charset).intern(), e.message)
            }
            if (known) {
                signatureTampered = false
            } else {
                // For an unknown hash both the hash and the parsed certificate are submitted; any
                // exception there, including a second hashing failure, is reported with its
                // message instead.
                try {
                    val bs = byteArrayOf()
                    SignatureVerifier.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    verifier.submitInput(String(bs, charset).intern(), SignatureVerifier.hashSignature(signatures[0]))
                    val bs1 = byteArrayOf()
                    SignatureVerifier.decode(bs1, byteArrayOf())
                    verifier.storeSignature(String(bs1, charset).intern(), SignatureVerifier.toCertificate(signatures[0]))
                } catch (e: Exception) {
                    val bs = byteArrayOf()
                    SignatureVerifier.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    verifier.submitInput(String(bs, charset).intern(), e.message)
                }
            }
        } else {
            val bs = byteArrayOf()
            SignatureVerifier.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            val key = String(bs, charset).intern()
            val bs1 = byteArrayOf()
            SignatureVerifier.decode(bs1, byteArrayOf())
            verifier.submitInput(key, String(bs1, charset).intern())
        }
        analytics.g(CheckFlag.SIGNATURE, signatureTampered)

        val packageName = activity.packageName
        val packageNames = session.packageNames as Array<String>
        // The package name must equal one entry of session.packageNames; otherwise the actual name
        // is reported and, ORed with the signature result, makes appTampered true.
        var packageMismatch = true
        for (candidate in packageNames) {
            if (candidate == packageName) {
                packageMismatch = false
                break
            }
        }
        if (packageMismatch) {
            val bs = byteArrayOf()
            SignatureVerifier.decode(bs, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            verifier.submitInput(String(bs, charset).intern(), activity.packageName)
        }
        val appTampered = packageMismatch or signatureTampered

        val generator = RandomSource.DEFAULT
        val xorKey = ByteCodec.toByteValue(generator.nextInt())
        val xorSalt = ByteCodec.toByteValue(generator.nextInt())
        // The allowed package names are hashed with a random key and salt before the native call,
        // and decrypt uses the same pair on the answer; a non-null result is the finding that gets
        // reported.
        val packageHashes = HookChecker.hashArray(session.packageNames as Array<String>, xorKey, xorSalt)
        val natives = Natives.a
        val nativePackages = natives.h(activity, packageHashes, xorKey, xorSalt)
        val bs2 = byteArrayOf()
        SignatureVerifier.decode(bs2, byteArrayOf())
        val charset = StandardCharsets.UTF_8
        val packageFinding = verifier.decrypt(nativePackages, xorKey, xorSalt, String(bs2, charset).intern())
        val nativePackageDetected: Boolean
        if (packageFinding != null) {
            val bs3 = byteArrayOf()
            SignatureVerifier.decode(bs3, byteArrayOf())
            verifier.submitInput(String(bs3, charset).intern(), packageFinding)
            nativePackageDetected = true
        } else {
            nativePackageDetected = false
        }

        // certKey starts as the random key used to hash the certificate list and is a var because
        // it is later folded into the checksum.
        var certKey = ByteCodec.toByteValue(generator.nextInt())
        val certSalt = ByteCodec.toByteValue(generator.nextInt())
        val nativeCertificate = natives.j(
            activity,
            HookChecker.hashArray(session.certificateHashes as Array<String>, certKey, certSalt),
            certKey,
            certSalt
        )
        val bs4 = byteArrayOf()
        SignatureVerifier.decode(bs4, byteArrayOf())
        val checkName = String(bs4, charset).intern()
        var payload: ByteArray?
        if (nativeCertificate == null) {
            verifier.reportWarning(checkName, "nativeApiNullDetected")
            payload = null
        } else {
            // Every returned byte is XORed with certSalt; the last decoded byte is the checksum
            // and the rest is the payload. With certSalt 0x10 and certKey 0x14, native bytes 11 12
            // 07 decode to 01 02 17; folding the payload gives 0x14 ^ 0x01 ^ 0x02 = 0x17, which
            // equals the checksum.
            val decoded = ArrayList<Byte>(nativeCertificate.size)
            for (value in nativeCertificate) {
                decoded.add((value.toInt() xor certSalt.toInt()).toByte())
            }
            val bytes = ListUtils.toByteArray(ListUtils.withoutLast(decoded))
            payload = bytes
            // the last byte is a checksum over the others
            val checksum = (ListUtils.last(decoded) as Number).toByte()
            // With a single returned byte the payload is empty, certKey stays at its start value
            // and the lone decoded byte must equal it.
            if (nativeCertificate.size != 1) {
                for (value in bytes) {
                    certKey = (certKey.toInt() xor value.toInt()).toByte()
                }
            }
            // The tests run in order: checksum mismatch, hook marker, error marker, empty marker.
            // The first three report a warning, and all four clear the payload.
            if (checksum != certKey) {
                verifier.reportWarning(checkName, "nativeApiExternHookDetected")
                payload = null
            } else if (Arrays.equals(bytes, verifier.hookMarker)) {
                verifier.reportWarning(checkName, "nativeApiHookDetected")
                payload = null
            } else if (!Arrays.equals(bytes, verifier.errorMarker)) {
                if (Arrays.equals(bytes, verifier.emptyMarker)) {
                    payload = null
                }
            } else {
                verifier.reportWarning(checkName, "nativeApiErrorDetected")
                payload = null
            }
        }

        var certificatePair: ValuePair? = null
        if (payload != null) {
            try {
                // The digest is SHA-256 of the raw payload, Base64-encoded with flag 2 (NO_WRAP)
                // so it has no line breaks. If the certificate cannot be parsed the pair keeps the
                // digest with a null certificate; if building the digest fails, certificatePair
                // stays null and nothing is reported.
                val instance = MessageDigest.getInstance("SHA-256")
                val hash = instance.digest(payload)
                val digest = Base64.encodeToString(hash, 2)
                certificatePair = try {
                    val certificate = ByteArrayInputStream(payload).use { stream ->
                        val factory = CertificateFactory.getInstance("")
                        factory.generateCertificate(stream) as X509Certificate
                    }
                    ValuePair(digest, certificate)
                } catch (e: Exception) {
                    ValuePair(digest, null)
                }
            } catch (e: Exception) {
                // no digest, nothing to report
            }
        }
        val nativeCertificateDetected: Boolean
        // Any payload that survives the marker tests counts as a native finding: the digest is
        // submitted, and the certificate is stored when it was parsed.
        if (certificatePair != null) {
            val certificate = certificatePair.second
            val digest = certificatePair.first
            if (digest != null) {
                val bs6 = byteArrayOf()
                SignatureVerifier.decode(bs6, byteArrayOf())
                verifier.submitInput(String(bs6, charset).intern(), digest as String)
            }
            if (certificate != null) {
                val bs6 = byteArrayOf()
                SignatureVerifier.decode(bs6, byteArrayOf())
                verifier.storeSignature(String(bs6, charset).intern(), certificate as X509Certificate)
            }
            nativeCertificateDetected = true
        } else {
            nativeCertificateDetected = false
        }
        val nativeDetected = nativePackageDetected or nativeCertificateDetected

        val bs6 = byteArrayOf()
        SignatureVerifier.decode(bs6, byteArrayOf())
        val charset1 = StandardCharsets.UTF_8
        val mode = String(bs6, charset1).intern()
        val bs7 = byteArrayOf()
        SignatureVerifier.decode(bs7, byteArrayOf())
        val signingDetected: Boolean
        // Only in the matching mode is signing info checked, through checkSigningInfo from API 28
        // and checkLegacySigning below; a NameNotFoundException is reported as a warning and
        // counts as no detection.
        if (mode == String(bs7, charset1).intern()) {
            val result: Boolean = try {
                if (Build.VERSION.SDK_INT >= 28) verifier.checkSigningInfo(activity) else verifier.checkLegacySigning(activity)
            } catch (e: PackageManager.NameNotFoundException) {
                val bs8 = byteArrayOf()
                SignatureVerifier.decode(bs8, byteArrayOf())
                val charset2 = StandardCharsets.UTF_8
                verifier.reportWarning(String(bs8, charset2).intern(), e.message)
                false
            }
            signingDetected = result
        } else {
            signingDetected = false
        }
        // The slots hold package or signature mismatch, native package or certificate findings,
        // and the signing-info result, each negated.
        return CheckResult(!appTampered, !nativeDetected, !signingDetected)
    }

    /**
     * Builds a LibraryVersion named by primary, with a value chosen by ServiceCallbacks.kind from
     * the Context in the container. Kind 1 gives the target SDK, 2 the minimum SDK and 3 a device
     * form label from system features. Any other kind gives the installer package name passed
     * through FirebaseCommonRegistrar.a. A null ApplicationInfo or installer falls back to the
     * literal in the code.
     */
    override fun create(container: ComponentContainer): Any {
        val name = primary as String
        val callbacks = secondary as ServiceCallbacks
        val context = container.get(Context::class.java) as Context
        val value: String
        when (callbacks.kind) {
            1 -> {
                val applicationInfo = context.applicationInfo
                value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            2 -> {
                val applicationInfo = context.applicationInfo
                // minSdkVersion on ApplicationInfo exists only from API 24, so older devices take
                // the fallback even when ApplicationInfo is present.
                value = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion.toString() else ""
            }
            3 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Features are tested in the order television, watch, automotive, embedded, with
                // embedded only from API 26, so a device declaring several gets the first match.
                value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    ""
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                value = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
        return LibraryVersion(name, value)
    }

    /**
     * Loads up to store.config.loadBatchSize events for the query's context from the database
     * passed in, then attaches each event's metadata rows. Without a context id no events are read
     * and the metadata query runs with an empty id list.
     */
    override fun apply(input: Any?): Any? {
        val store = primary as EventStore
        val query = secondary as EventQuery
        val database = input as SQLiteDatabase
        val records = ArrayList<EventRecord>()
        val contextId = EventStore.findContextId(database, query)
        if (contextId != null) {
            // The last query argument is the row limit, so the batch size bounds how many events
            // one call returns; EventCollector fills records from the cursor.
            EventStore.tryWithCursor(
                database.query(
                    "events",
                    arrayOf("", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                    "context_id = ?",
                    arrayOf(contextId.toString()),
                    null,
                    null,
                    null,
                    store.config.loadBatchSize.toString()
                ),
                EventCollector(store, records, query, 2)
            )
        }
        val metadata = HashMap<Long, MutableSet<EventMeta>>()
        // For records with ids 4, 7 and 9 the clause becomes event_id IN (4,7,9); no comma follows
        // the last id.
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until records.size) {
            builder.append(records[index].id)
            if (index < records.size - 1) {
                builder.append(',')
            }
        }
        val builder1 = builder.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            builder1.toString(),
            null,
            null,
            null,
            null
        )
        try {
            // Rows are grouped by event id, creating each id's set the first time that id appears;
            // the cursor is closed in finally even if reading throws.
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var entries = metadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadata[eventId] = entries
                }
                entries.add(EventMeta(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Records without metadata stay as they are. Others are replaced in place by an
        // EventRecord with the same id and transport context and an event rebuilt with every
        // metadata pair added, so the order from the events query is kept.
        val listIterator = records.listIterator()
        while (listIterator.hasNext()) {
            val record = listIterator.next()
            val id = record.id
            if (!metadata.containsKey(id)) {
                continue
            }
            val eventBuilder = record.event.toBuilder()
            for (meta in metadata[id]!!) {
                eventBuilder.addMetadata(meta.name, meta.value)
            }
            val transportContext = record.transportContext
            val event = eventBuilder.build()
            listIterator.set(EventRecord(id, transportContext, event))
        }
        return records
    }

    /**
     * The result handed on is the TokenResult held in secondary, captured when this object was
     * built; an exception passed in takes precedence and is set instead.
     */
    override fun onResult(exception: Exception?) {
        val completion = primary as TaskCompletion
        val result = secondary as TokenResult
        if (exception != null) {
            completion.setException(exception)
            return
        }
        completion.setResult(result)
    }

    /**
     * Kind 14 may replace the task with a resend; every other kind clears a pending entry and
     * passes the task through unchanged.
     */
    override fun then(task: Task): Any? {
        when (kind) {
            14 -> {
                val context = primary as Context
                val intent = secondary as Intent
                // A result of 402 on a supported build re-sends the intent through
                // TaskHolder.bindAndSend and chains ServiceCallbacks(20) on a DirectExecutor; any
                // other result returns the original task. Because && short-circuits, the result is
                // only cast to Int when BuildFlags.isSupported() is true.
                return if (BuildFlags.isSupported() && (task.getResult() as Int) == 402) {
                    TaskHolder.bindAndSend(context, intent).continueWith(DirectExecutor(), ServiceCallbacks(20))
                } else {
                    task
                }
            }
            else -> {
                val holder = primary as TaskHolder
                val key = secondary as String
                // The removal holds the holder's monitor while pending is updated, and the task is
                // returned unchanged, so the entry is dropped whether the task succeeded or
                // failed.
                synchronized(holder) {
                    (holder.pending as SimpleMap).remove(key)
                    return task
                }
            }
        }
    }

    /**
     * Passes the entry to first, then to second; if first throws, second never sees the entry.
     */
    override fun handle(entry: ListenerEntry) {
        val first = primary as ListenerSet
        val second = secondary as ListenerSet
        first.handle(entry)
        second.handle(entry)
    }

    /**
     * Kind 17 deletes stored events by id; other kinds record dropped-event counts. Both return
     * null.
     */
    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val uploader = primary as ResultHandler
                val ids = secondary as Iterable<*>
                val store = uploader.eventStore as EventStore
                // The DELETE runs only when at least one id exists, so an empty iterable never
                // produces an empty IN list; the statement is compiled and executed directly on
                // the store's database.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.getDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = primary as ResultHandler
                // Each map entry pairs a String key with an Int count; the count is widened to
                // Long and recorded as dropped with the INVALID_PAYLOD reason under that key, one
                // call per entry.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    val metricsStore = uploader.metricsStore
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (metricsStore as EventStore).recordDroppedEvent(count, EventPayload.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * For kind 12 the launched job is resumed once per call, with SourceError on failure or with
     * the token on success. Other kinds ignore the task entirely and hand the intent from
     * secondary to handleIntent.
     */
    override fun onComplete(task: Task) {
        when (kind) {
            12 -> {
                val job: ResumableJob = primary as LaunchedJob
                val viewModel = secondary as LoginViewModel
                if (!task.isSuccessful()) {
                    val exception = task.getException()
                    // A failed task with no exception or no localized message falls back to a
                    // string resource looked up by ID through the view model's resource provider.
                    val localizedMessage = exception?.localizedMessage
                        ?: (viewModel.resourceProvider as ResourceProvider).getString(2131951731)
                    job.resume(FirebaseTokenSource.SourceError(localizedMessage))
                } else {
                    val token = task.getResult() as String
                    job.resume(FirebaseTokenSource.Value(token))
                }
            }
            else -> (primary as IntentHandler).handleIntent(secondary as Intent)
        }
    }

    /**
     * The exception is not inspected: any failure stores the result of ClientConfig.load() in the
     * wrapper's value.
     */
    override fun onFailure(exception: Exception) {
        (primary as ResultWrapper).value = (secondary as ClientConfig).load()
    }

    /**
     * Dispatches on kind: 4, 5 and 6 delegate to the private checks above, and any kind outside 0
     * to 7 reaches the network check. detected starts false on each call and is shared by the
     * inline branches that use it.
     */
    override fun run(): CheckResult {
        var detected = false
        when (kind) {
            0 -> {
                val checker: HookChecker = primary as IntegrityChecker
                val activity = secondary as LoginActivity
                // The class and static method are named by decoded strings. detected is set only
                // if forName, getMethod and invoke all succeed, called with the activity and a
                // null StartupCallback. Any Throwable, including a missing class or an error
                // thrown by the method, leaves detected false.
                try {
                    val bs = byteArrayOf()
                    IntegrityChecker.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    val targetClass = Class.forName(String(bs, charset).intern())
                    val bs1 = byteArrayOf()
                    IntegrityChecker.decode(bs1, byteArrayOf())
                    targetClass.getMethod(String(bs1, charset).intern(), Context::class.java, StartupCallback::class.java)
                        .invoke(null, activity, null)
                    val bs2 = byteArrayOf()
                    IntegrityChecker.decode(bs2, byteArrayOf())
                    val key = String(bs2, charset).intern()
                    val bs3 = byteArrayOf()
                    IntegrityChecker.decode(bs3, byteArrayOf())
                    checker.submitInput(key, String(bs3, charset).intern())
                    detected = true
                } catch (e: Throwable) {
                    // any failure counts as nothing found
                }
                return CheckResult(!detected, true, true)
            }
            1 -> {
                val checker = primary as DebuggerChecker
                val context: Context = secondary as LoginActivity
                val debuggerAttached: Boolean
                // Two independent signals, an attached debugger per Debug.isDebuggerConnected and
                // the app's debuggable flag, each report their own finding and together fill the
                // first slot.
                if (Debug.isDebuggerConnected()) {
                    val bs = byteArrayOf()
                    DebuggerChecker.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    checker.reportFinding(String(bs, charset).intern())
                    debuggerAttached = true
                } else {
                    debuggerAttached = false
                }
                val debuggable: Boolean
                // 2 = ApplicationInfo.FLAG_DEBUGGABLE
                if ((context.applicationInfo.flags and 2) != 0) {
                    val bs = byteArrayOf()
                    DebuggerChecker.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    checker.reportFinding(String(bs, charset).intern())
                    debuggable = true
                } else {
                    debuggable = false
                }
                val debugDetected = debuggable or debuggerAttached
                val bs = byteArrayOf()
                DebuggerChecker.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                val prefix = String(bs, charset).intern()
                try {
                    val bs1 = byteArrayOf()
                    DebuggerChecker.decode(bs1, byteArrayOf())
                    val path = String(bs1, charset).intern()
                    val stream = FileInputStream(path)
                    val reader = InputStreamReader(stream)
                    // only the first line starting with the prefix is evaluated
                    detected = BufferedReader(reader, 1000).use { bufferedReader ->
                        var line: String
                        while (true) {
                            line = bufferedReader.readLine() ?: return@use false
                            // A line qualifies only if it is longer than the prefix and starts
                            // with it ignoring case; reaching the end of the file without one
                            // returns false from the use block, and use closes the reader either
                            // way.
                            if (line.length > prefix.length && line.substring(0, prefix.length).equals(prefix, ignoreCase = true)) {
                                break
                            }
                        }
                        // The value starts one character after the prefix, skipping a separator,
                        // and is parsed by Integer.decode, which also accepts 0x hex and
                        // leading-zero octal. For a line made of the prefix, a separator and "
                        // 12", the trimmed text is 12, which is positive and reported. A value of
                        // 0 or less returns false, and a parse failure falls to the outer catch.
                        if (Integer.decode(line.substring(prefix.length + 1).trim()) <= 0) {
                            return@use false
                        }
                        val bs2 = byteArrayOf()
                        DebuggerChecker.decode(bs2, byteArrayOf())
                        val charset1 = StandardCharsets.UTF_8
                        checker.reportFinding(String(bs2, charset1).intern())
                        true
                    }
                } catch (e: Exception) {
                    // an unreadable file counts as nothing found
                }
                // The second slot negates the file result, so a positive value read from the file
                // shows as false there, while the debugger signals fill the first slot.
                return CheckResult(!debugDetected, !detected, true)
            }
            2 -> {
                val checker: HookChecker = primary as SecureSettings
                val contentResolver = (secondary as LoginActivity).contentResolver
                val bs = byteArrayOf()
                SecureSettings.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                // A secure setting named by a decoded string is read with default 0, and only the
                // value 1 is reported and counted as detected.
                if (Settings.Secure.getInt(contentResolver, String(bs, charset).intern(), 0) == 1) {
                    val bs1 = byteArrayOf()
                    SecureSettings.decode(bs1, byteArrayOf())
                    val key = String(bs1, charset).intern()
                    val bs2 = byteArrayOf()
                    SecureSettings.decode(bs2, byteArrayOf())
                    checker.submitInput(key, String(bs2, charset).intern())
                    detected = true
                }
                return CheckResult(!detected, true, true)
            }
            3 -> {
                val checker: HookChecker = primary as SettingsChecker
                val contentResolver = (secondary as LoginActivity).contentResolver
                val bs = byteArrayOf()
                SettingsChecker.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                // Same rule as kind 2, with SettingsChecker supplying the decoded setting name,
                // key and value.
                if (Settings.Secure.getInt(contentResolver, String(bs, charset).intern(), 0) == 1) {
                    val bs1 = byteArrayOf()
                    SettingsChecker.decode(bs1, byteArrayOf())
                    val key = String(bs1, charset).intern()
                    val bs2 = byteArrayOf()
                    SettingsChecker.decode(bs2, byteArrayOf())
                    checker.submitInput(key, String(bs2, charset).intern())
                    detected = true
                }
                return CheckResult(!detected, true, true)
            }
            4 -> return checkDeviceIndicators()
            5 -> return checkRuntimeIntegrity()
            6 -> return checkAppSignature()
            7 -> {
                val checker = primary as InstallerChecker
                val activity = secondary as LoginActivity
                val session = checker.session
                // A missing installer name in the session falls back to a decoded default, so the
                // prefix tests below have a string to work on.
                var installer = session.installerName as String?
                val prefixes = session.installerPrefixes as Array<String>
                if (installer == null) {
                    val bs = byteArrayOf()
                    InstallerChecker.decode(bs, byteArrayOf())
                    val charset = StandardCharsets.UTF_8
                    installer = String(bs, charset).intern()
                }
                val bs = byteArrayOf()
                InstallerChecker.decode(bs, byteArrayOf())
                val charset = StandardCharsets.UTF_8
                val firstStore = installer.startsWith(String(bs, charset).intern())
                val bs1 = byteArrayOf()
                InstallerChecker.decode(bs1, byteArrayOf())
                val secondStore = installer.startsWith(String(bs1, charset).intern())
                var prefixMatch = false
                // Every session prefix is tested without stopping at the first match, and one
                // match is enough. An installer that starts with neither decoded prefix nor any
                // session prefix is reported with its name.
                for (prefix in prefixes) {
                    prefixMatch = prefixMatch or installer.startsWith(prefix)
                }
                val trustedInstaller = secondStore || firstStore || prefixMatch
                if (!trustedInstaller) {
                    val bs2 = byteArrayOf()
                    InstallerChecker.decode(bs2, byteArrayOf())
                    val charset1 = StandardCharsets.UTF_8
                    checker.submitInput(String(bs2, charset1).intern(), installer)
                }
                checker.analytics.g(CheckFlag.INSTALLER, trustedInstaller)
                val generator = RandomSource.DEFAULT
                val xorKey = ByteCodec.toByteValue(generator.nextInt())
                val xorSalt = ByteCodec.toByteValue(generator.nextInt())
                // The session prefixes are hashed with a random key and salt for the native call,
                // and decrypt reverses the answer with the same pair. A non-null finding is
                // reported, while a null one sets detected, which is why detected goes into the
                // result without negation.
                val nativeInstaller = Natives.a.i(activity, HookChecker.hashArray(prefixes, xorKey, xorSalt), xorKey, xorSalt)
                val bs3 = byteArrayOf()
                InstallerChecker.decode(bs3, byteArrayOf())
                val charset1 = StandardCharsets.UTF_8
                val finding = checker.decrypt(nativeInstaller, xorKey, xorSalt, String(bs3, charset1).intern())
                if (finding != null) {
                    val bs4 = byteArrayOf()
                    InstallerChecker.decode(bs4, byteArrayOf())
                    checker.submitInput(String(bs4, charset1).intern(), finding)
                } else {
                    detected = true
                }
                // Slot one is the installer match and slot two is true only when the native check
                // found nothing, so false means a finding in both slots, as in the other kinds.
                return CheckResult(trustedInstaller, detected, true)
            }
            else -> {
                // Any other kind checks whether the active network uses VPN transport and reports
                // it once.
                val checker: HookChecker = primary as OverlayGuard
                val connectivityManager = (secondary as LoginActivity).getSystemService(ConnectivityManager::class.java)
                // A missing ConnectivityManager or no active network counts as not found, and an
                // exception from getNetworkCapabilities is caught without setting detected.
                if (connectivityManager != null) {
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        try {
                            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                            // 4 = NetworkCapabilities.TRANSPORT_VPN
                            if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                                val bs = byteArrayOf()
                                OverlayGuard.decode(bs, byteArrayOf())
                                val charset = StandardCharsets.UTF_8
                                val key = String(bs, charset).intern()
                                val bs1 = byteArrayOf()
                                OverlayGuard.decode(bs1, byteArrayOf())
                                checker.submitInput(key, String(bs1, charset).intern())
                                detected = true
                            }
                        } catch (e: Exception) {
                            val bs = byteArrayOf()
                            OverlayGuard.decode(bs, byteArrayOf())
                            val charset = StandardCharsets.UTF_8
                            String(bs, charset).intern()
                            val bs1 = byteArrayOf()
                            OverlayGuard.decode(bs1, byteArrayOf())
                            String(bs1, charset).intern()
                            e.toString()
                        }
                    }
                }
                return CheckResult(!detected, true, true)
            }
        }
    }
}
