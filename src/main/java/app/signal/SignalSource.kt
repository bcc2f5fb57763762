package app.signal

/** One platform object (or null) as a profile source; kind tells which. */
class SignalSource(@JvmField val source: Any?, @JvmField val kind: Int)
