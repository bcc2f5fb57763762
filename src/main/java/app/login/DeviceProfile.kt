package app.login

import app.util.DeviceChecker
import app.util.TimedSuspend

/** The device's profile: the collected platform sources and the lazily read settings. */
class DeviceProfile(
    @JvmField val deviceChecker: DeviceChecker,
    @JvmField val timedSuspend: TimedSuspend
)
