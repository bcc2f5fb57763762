package app.util

/** A source of the device profile that needs no platform object; kind tells which. */
class ProbeHelper(@JvmField val kind: Int)
