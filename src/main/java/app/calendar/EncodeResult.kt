package app.calendar

/** Ringtone, asset and configuration sources of the device profile, read together. */
class EncodeResult(
    @JvmField val ringtoneManager: Any?,
    @JvmField val assetManager: Any?,
    @JvmField val configuration: Any?,
    @JvmField val kind: Int
)
