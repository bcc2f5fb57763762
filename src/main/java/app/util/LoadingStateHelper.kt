package app.util

/** A source of the device profile that needs no platform object; kind tells which. */
class LoadingStateHelper(@JvmField val kind: Int)
