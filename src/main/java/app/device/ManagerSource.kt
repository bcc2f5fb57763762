package app.device

/** One platform manager (or null when it could not be had in time) as a profile source. */
class ManagerSource(@JvmField val manager: Any?)
