package app.provider

import app.util.TimedSuspend

/** Reads one part of TimedSuspend on first access: 1 the settings, 0 Gservices, 2 the loading state. */
class ResultProvider(private val timedSuspend: TimedSuspend, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> timedSuspend.settingsReader
        0 -> timedSuspend.gservicesReader
        else -> timedSuspend.loadingStateHelper
    }
}
