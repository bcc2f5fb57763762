package app.util

/** Two platform sources read together (kind 1: activity manager and storage, 0: device policy and keyguard). */
class DevicePair(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
