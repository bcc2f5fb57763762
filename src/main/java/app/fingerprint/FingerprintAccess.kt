package app.fingerprint

import android.content.Context

/** Access to the device's fingerprint hardware state, as a profile source. */
class FingerprintAccess(@JvmField val context: Context)
