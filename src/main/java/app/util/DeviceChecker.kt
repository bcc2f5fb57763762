package app.util

import app.calendar.EncodeResult
import app.device.ManagerSource
import app.signal.SignalSource
import app.signature.AppSignatureInfo

/** The collected platform sources of the device profile. */
class DeviceChecker(
    @JvmField val loadingStateHelper: LoadingStateHelper,
    @JvmField val devicePair: DevicePair,
    @JvmField val sensorSource: SignalSource,
    @JvmField val inputSource: SignalSource,
    @JvmField val contextSource: SignalSource,
    @JvmField val probeHelper: ProbeHelper,
    @JvmField val activityManagerSource: ManagerSource,
    @JvmField val appSignatureInfo: AppSignatureInfo,
    @JvmField val codecListSource: ManagerSource,
    @JvmField val devicePair2: DevicePair,
    @JvmField val packageManagerSource: ManagerSource,
    @JvmField val settingsReader: SettingsReader,
    @JvmField val encodeResult: EncodeResult,
    @JvmField val fingerprintSource: SignalSource
)
