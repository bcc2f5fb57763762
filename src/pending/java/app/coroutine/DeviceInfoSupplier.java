/*
 * Bundles many small zero-argument tasks into one callable object whose integer kind picks a
 * branch in invoke. Each branch casts the stored target to the type it expects and computes a
 * value from it. The branches fall into a few groups. Some fetch a dependency for a screen or
 * return a fragment's argument bundle. Others locate and check a preferences file, clear or reset
 * state, or gather device details such as identifiers, battery health, codecs, fingerprint
 * support, graphics version, input devices, system packages and sensors. Kind and target are
 * final, so repeated invoke calls rerun the same branch, and kind 14 takes another supplier as its
 * target and invokes it first.
 */
package app.coroutine;

import app.analytics.DispatchAdapter;
import base.PreferenceClient;
import app.bitmap.Handoff;
import app.bitmap.SystemServiceHolder;
import collections.CollectionUtils2;
import h5.ResultBox;
import h5.Unit;
import datastore.DataStoreDelegate;
import device.CodecInfoModel;
import device.FingerprintState;
import device.InputDeviceInfo;
import device.PackageInfoModel;
import device.SensorInfo;
import encoding.EncodeResult;
import fingerprint.FingerprintAccess;
import app.forgotpass.ForgotPassViewModel;
import functions.Callback;
import identity.GservicesReader;
import identity.SettingsReader;
import app.login.LoginServiceFactory;
import app.login.ValueWrapper;
import app.prefs.PreferenceStore;
import runtime.AbstractLambda;
import runtime.ClassRef;
import runtime.Intrinsics;
import app.security.CommonUtils;
import security.ResultUtils;
import storage.FileCacheRegistry;
import app.tasks.SettingsViewModel;
import text.StringUtils;
import ui.EncryptedPrefsReader;
import widget.ResettableHandle;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.input.InputManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.view.InputDevice;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.c0_2;

import com.google.gson.Gson;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;
import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;
import com.nornetia.qram.feature.forgotid.stepfour.ForgotIdFragmentStepFour;
import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;
import com.nornetia.qram.feature.forgotid.steptwo.ForgotIdFragmentStepTwo;
import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;
import com.nornetia.qram.feature.forgotpass.captcha.ForgotPassCaptchaFragment;
import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.refund.approval.firststep.FragmentApprovalFirstStep;
import com.nornetia.qram.feature.refund.failed.FragmentRefundFailed;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;
import com.nornetia.qram.feature.splash.SplashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/** Lazily evaluated value; {@link #kind} selects what {@link #invoke()} produces from {@link #target}. */
public final class DeviceInfoSupplier extends AbstractLambda implements Callback {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own cases, and any other value,
     * including a negative one, reaches the sensor-listing default.
     */
    public final int kind;
    /**
     * Input for the chosen branch, cast to a different type for each kind; a target whose type
     * does not match its kind fails with a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object target;

    /**
     * Fixes kind to 12 with the context as target, so invoke yields the location of the
     * preferences file.
     */
    public DeviceInfoSupplier(Context context, DataStoreDelegate delegate) {
        super(0);
        this.kind = 12;
        this.target = context;
    }

    /**
     * Runs the branch for kind and returns its value; branches that only have a side effect return
     * Unit.INSTANCE, and the fragment-argument branches throw rather than return null.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 4, 5, 7 and 15 share this pattern: the target goes through the same
                // two-call chain together with a class reference for the wanted type, and whatever
                // that chain returns is the result.
                return com.bumptech.glide.c_2.r((ScopeOwner) target).a(null, null, ClassRef.getOrCreateKotlinClass(Gson.class));
            case 1:
                return com.bumptech.glide.c_2.r((PreferenceClient) target).a(null, null, ClassRef.getOrCreateKotlinClass(PreferenceStore.class));
            case 2:
                // Kinds 2, 3, 6, 8, 10, 11, 13 and 16 read the fragment's stored arguments field
                // directly; a fragment created without arguments makes the call throw an
                // IllegalStateException naming the fragment.
                Fragment approvalFragment = (FragmentApprovalFirstStep) target;
                Bundle bundle = approvalFragment.mArguments;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + approvalFragment + " has null arguments");
            case 3:
                Fragment refundFailedFragment = (FragmentRefundFailed) target;
                Bundle bundle2 = refundFailedFragment.mArguments;
                if (bundle2 != null) {
                    return bundle2;
                }
                throw new IllegalStateException("Fragment " + refundFailedFragment + " has null arguments");
            case 4:
                return com.bumptech.glide.c_2.r((RegisterWebViewActivity) target).a(null, null, ClassRef.getOrCreateKotlinClass(EncryptedPrefsReader.class));
            case 5:
                return com.bumptech.glide.c_2.r((SplashActivity) target).a(null, null, ClassRef.getOrCreateKotlinClass(Gson.class));
            case 6:
                Fragment oldPassFragment = (FragmentChangePassOld) target;
                Bundle bundle3 = oldPassFragment.mArguments;
                if (bundle3 != null) {
                    return bundle3;
                }
                throw new IllegalStateException("Fragment " + oldPassFragment + " has null arguments");
            case 7:
                return com.bumptech.glide.c_2.r((FragmentChangePassDone) target).a(null, null, ClassRef.getOrCreateKotlinClass(SettingsViewModel.class));
            case 8:
                Fragment newPassFragment = (FragmentChangePassNew) target;
                Bundle bundle4 = newPassFragment.mArguments;
                if (bundle4 != null) {
                    return bundle4;
                }
                throw new IllegalStateException("Fragment " + newPassFragment + " has null arguments");
            case 9:
                File file = (File) target;
                // The removal runs while holding the registry's shared lock, so it cannot
                // interleave with other code that synchronizes on the same lock while touching the
                // active-files collection.
                synchronized (FileCacheRegistry.activeFilesLock) {
                    FileCacheRegistry.activeFiles.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 10:
                Fragment stepFourFragment = (ForgotIdFragmentStepFour) target;
                Bundle bundle5 = stepFourFragment.mArguments;
                if (bundle5 != null) {
                    return bundle5;
                }
                throw new IllegalStateException("Fragment " + stepFourFragment + " has null arguments");
            case 11:
                Fragment stepThreeFragment = (ForgotIdFragmentStepThree) target;
                Bundle bundle6 = stepThreeFragment.mArguments;
                if (bundle6 != null) {
                    return bundle6;
                }
                throw new IllegalStateException("Fragment " + stepThreeFragment + " has null arguments");
            case 12:
                Context context = (Context) target;
                // Builds the file name by appending .preferences_pb and places it under a
                // datastore subfolder of the files directory, giving
                // filesDir/datastore/<name>.preferences_pb; only a path is built, and nothing is
                // created on disk.
                String dataStoreName = "permataInit dataStore".concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(dataStoreName, "fileName");
                // Goes through the application context, so the same directory results whichever
                // context was passed in.
                File filesDir = context.getApplicationContext().getFilesDir();
                String relativePath = "datastore/".concat(dataStoreName);
                return new File(filesDir, relativePath);
            case 13:
                Fragment stepTwoFragment = (ForgotIdFragmentStepTwo) target;
                Bundle bundle7 = stepTwoFragment.mArguments;
                if (bundle7 != null) {
                    return bundle7;
                }
                throw new IllegalStateException("Fragment " + stepTwoFragment + " has null arguments");
            case 14:
                // The target must be another supplier whose invoke returns a File, such as a
                // kind-12 one. The helper's result for that file's name must equal preferences_pb,
                // or an IllegalStateException naming the file is thrown. For the kind-12 path the
                // name ends in .preferences_pb, and the absolute form of the file is returned.
                File preferencesFile = (File) ((DeviceInfoSupplier) target).invoke();
                String name = preferencesFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (!StringUtils.substringAfterLastDot(name, "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + preferencesFile + " does not match required extension for Preferences file: preferences_pb").toString());
                }
                File absoluteFile = preferencesFile.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                return absoluteFile;
            case 15:
                return com.bumptech.glide.c_2.r((ForgotPassFragment) target).a(null, null, ClassRef.getOrCreateKotlinClass(ForgotPassViewModel.class));
            case 16:
                Fragment captchaFragment = (ForgotPassCaptchaFragment) target;
                Bundle bundle8 = captchaFragment.mArguments;
                if (bundle8 != null) {
                    return bundle8;
                }
                throw new IllegalStateException("Fragment " + captchaFragment + " has null arguments");
            case 17:
                ((androidx.lifecycle.f_2) target).m = null;
                return Unit.INSTANCE;
            case 18:
                return Q_2.f((c0_2) target);
            case 19:
                Handoff handoff = (Handoff) target;
                Object result;
                // Any Throwable from the cast or from create, not only an Exception, is captured
                // as a failure value, so this branch never throws from creation; success and
                // failure both come back wrapped in a ResultBox.
                try {
                    result = (ValueWrapper) ((LoginServiceFactory) handoff.serviceFactory).create();
                } catch (Throwable th) {
                    result = ResultUtils.createFailure(th);
                }
                return new ResultBox(result);
            case 20:
                ContentResolver contentResolver = ((SettingsReader) target).contentResolver;
                Intrinsics.checkNotNull(contentResolver);
                // Reads the android_id secure setting through the reader's resolver; a missing
                // resolver or a null setting is stopped by the not-null checks instead of being
                // returned.
                String androidId = android.provider.Settings.Secure.getString(contentResolver, "android_id");
                Intrinsics.checkNotNull(androidId);
                return androidId;
            case 21:
                GservicesReader gservicesReader = (GservicesReader) target;
                gservicesReader.getClass();
                // Queries this provider with android_id as the selection argument. Any Exception
                // on the way, including a null cursor, an empty result or a non-numeric value,
                // ends in a null result instead of propagating.
                Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
                try {
                    ContentResolver gservicesResolver = gservicesReader.contentResolver;
                    Intrinsics.checkNotNull(gservicesResolver);
                    Cursor cursor = gservicesResolver.query(uri, null, null, new String[]{"android_id"}, null);
                    Intrinsics.checkNotNull(cursor);
                    String androidIdHex;
                    try {
                        boolean movedToFirst = cursor.moveToFirst();
                        // Requires a first row with at least two columns because the value is read
                        // from column index 1.
                        if (!movedToFirst || cursor.getColumnCount() < 2) {
                            throw new IllegalStateException("Check failed.");
                        }
                        String idString = cursor.getString(1);
                        Intrinsics.checkNotNullExpressionValue(idString, "getString(...)");
                        // The decimal text is parsed as a signed long and rewritten in lowercase
                        // hex, so 255 becomes ff and -1 becomes ffffffffffffffff; non-numeric text
                        // throws NumberFormatException, which the outer catch turns into null.
                        androidIdHex = Long.toHexString(Long.parseLong(idString));
                    } catch (Throwable th) {
                        // On failure the cursor is closed through the helper, which is handed the
                        // pending throwable, before that throwable is rethrown; on success the
                        // cursor is closed directly after the try.
                        CommonUtils.closeSafely(cursor, th);
                        throw th;
                    }
                    cursor.close();
                    return androidIdHex;
                } catch (Exception e) {
                    return null;
                }
            case 22:
                ((ResettableHandle) ((EncodeResult) target).handle).reset();
                return Unit.INSTANCE;
            case 23:
                // Registering with a null receiver returns the last sticky battery broadcast
                // without subscribing to later updates.
                Intent batteryIntent = ((LoginActivity) ((DispatchAdapter) target).source).registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                Intrinsics.checkNotNull(batteryIntent);
                int intExtra = batteryIntent.getIntExtra("health", -1);
                // Maps the health extra to text: 2 good, 3 overheat, 4 dead, 5 over voltage, 6
                // unspecified failure, 7 cold. The value -1, which getIntExtra returns when the
                // extra is absent, becomes an empty string, and any other value, such as 1,
                // becomes unknown.
                return intExtra != -1 ? intExtra != 2 ? intExtra != 3 ? intExtra != 4 ? intExtra != 5 ? intExtra != 6 ? intExtra != 7 ? "unknown" : "cold" : "unspecified failure" : "over voltage" : "dead" : "overheat" : "good" : "";
            case 24:
                MediaCodecList codecList = (MediaCodecList) ((SystemServiceHolder) target).service;
                Intrinsics.checkNotNull(codecList);
                MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
                Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
                // Builds one model per codec holding its name and its supported types, in the
                // order the codec list reports them.
                ArrayList codecs = new ArrayList(codecInfos.length);
                for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                    Intrinsics.checkNotNull(mediaCodecInfo);
                    String codecName = mediaCodecInfo.getName();
                    Intrinsics.checkNotNull(codecName);
                    String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                    Intrinsics.checkNotNull(supportedTypes);
                    ArrayList supportedTypeList = new ArrayList(supportedTypes.length);
                    for (String type : supportedTypes) {
                        // String.valueOf turns a null type into the text null rather than failing.
                        supportedTypeList.add(String.valueOf(type));
                    }
                    codecs.add(new CodecInfoModel(codecName, supportedTypeList));
                }
                return codecs;
            case 25:
                FingerprintAccess fingerprintAccess = (FingerprintAccess) ((DispatchAdapter) target).source;
                Intrinsics.checkNotNull(fingerprintAccess);
                FingerprintManager fingerprintManager = FingerprintAccess.getFingerprintManagerOrNull(fingerprintAccess.context);
                // Without a manager or without detected hardware the state is NOT_SUPPORTED.
                // Otherwise a second lookup decides the state: ENABLED when at least one
                // fingerprint is enrolled, and SUPPORTED when none is enrolled or that lookup
                // yields no manager.
                if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                    return FingerprintState.NOT_SUPPORTED;
                }
                FingerprintManager enrolledManager = FingerprintAccess.getFingerprintManagerOrNull(fingerprintAccess.context);
                return enrolledManager != null && enrolledManager.hasEnrolledFingerprints() ? FingerprintState.ENABLED : FingerprintState.SUPPORTED;
            case 26:
                ActivityManager activityManager = (ActivityManager) ((SystemServiceHolder) target).service;
                Intrinsics.checkNotNull(activityManager);
                // Returns the OpenGL ES version string as reported in the system's device
                // configuration.
                ConfigurationInfo deviceConfigurationInfo = activityManager.getDeviceConfigurationInfo();
                Intrinsics.checkNotNull(deviceConfigurationInfo);
                String glEsVersion = deviceConfigurationInfo.getGlEsVersion();
                Intrinsics.checkNotNull(glEsVersion);
                return glEsVersion;
            case 27:
                InputManager inputManager = (InputManager) ((DispatchAdapter) target).source;
                Intrinsics.checkNotNull(inputManager);
                int[] inputDeviceIds = inputManager.getInputDeviceIds();
                Intrinsics.checkNotNull(inputDeviceIds);
                ArrayList inputDevices = new ArrayList(inputDeviceIds.length);
                // The ids are fetched first and each device is looked up separately, so a device
                // that disappears between the two calls yields a null that the not-null check
                // stops.
                for (int deviceId : inputDeviceIds) {
                    InputDevice inputDevice = inputManager.getInputDevice(deviceId);
                    Intrinsics.checkNotNull(inputDevice);
                    // The vendor id is kept as its decimal text, for example 1234 becomes "1234",
                    // and it is paired with the device name in id order.
                    String vendorId = String.valueOf(inputDevice.getVendorId());
                    String deviceName = inputDevice.getName();
                    Intrinsics.checkNotNull(deviceName);
                    inputDevices.add(new InputDeviceInfo(deviceName, vendorId));
                }
                return inputDevices;
            case 28:
                PackageManager packageManager = (PackageManager) ((SystemServiceHolder) target).service;
                Intrinsics.checkNotNull(packageManager);
                Iterable<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(128);
                Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
                ArrayList<ApplicationInfo> systemApps = new ArrayList<>();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    Intrinsics.checkNotNull(applicationInfo);
                    String sourceDir = applicationInfo.sourceDir;
                    Intrinsics.checkNotNull(sourceDir);
                    // Keeps only apps whose package source path starts with /system/. For example,
                    // /system/app/Foo/Foo.apk is kept and a path under /data/app is dropped.
                    if (StringUtils.startsWith(sourceDir, "/system/", false)) {
                        systemApps.add(applicationInfo);
                    }
                }
                // A second pass reduces each kept app to a model holding only its package name,
                // with the list sized from the filtered apps.
                ArrayList packageModels = new ArrayList(CollectionUtils2.collectionSizeOrDefault(systemApps));
                Iterator<ApplicationInfo> iterator = systemApps.iterator();
                while (iterator.hasNext()) {
                    ApplicationInfo systemApp = iterator.next();
                    Intrinsics.checkNotNull(systemApp);
                    String packageName = systemApp.packageName;
                    Intrinsics.checkNotNull(packageName);
                    packageModels.add(new PackageInfoModel(packageName));
                }
                return packageModels;
            default:
                SensorManager sensorManager = (SensorManager) ((DispatchAdapter) target).source;
                Intrinsics.checkNotNull(sensorManager);
                // Records each listed sensor's name and vendor in list order; the list comes from
                // the manager for the type argument given here.
                Iterable<Sensor> sensorList = sensorManager.getSensorList(-1);
                Intrinsics.checkNotNull(sensorList);
                ArrayList sensors = new ArrayList(CollectionUtils2.collectionSizeOrDefault(sensorList));
                for (Sensor sensor : sensorList) {
                    Intrinsics.checkNotNull(sensor);
                    String sensorName = sensor.getName();
                    Intrinsics.checkNotNull(sensorName);
                    String vendor = sensor.getVendor();
                    Intrinsics.checkNotNull(vendor);
                    sensors.add(new SensorInfo(sensorName, vendor));
                }
                return sensors;
        }
    }

    /**
     * General constructor; kind is not range-checked, and the target must have the type that
     * kind's branch casts to, since a mismatch only surfaces when invoke runs.
     */
    public DeviceInfoSupplier(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
