package app.common

import android.util.Log

/**
 * Records exceptions that are caught and not rethrown.
 */
class Logger private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w("qram", throwable.toString(), throwable)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
