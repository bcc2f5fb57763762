package app.signature

/** The app-signature source of the device profile; kind tells which. */
class AppSignatureInfo(@JvmField val kind: Int)
