/*
 * Creates an asynchronous Handler for a looper, choosing the API by SDK level, and wraps the main
 * looper's handler as a coroutine dispatcher.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher as HomeFragment2
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Null when handler creation throws, for example when reflection fails.
 */
private val mainContext: HomeFragment2? = runCatching {
    createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
}.getOrNull()

fun createHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        // Messages on an async handler are not held back by synchronization barriers, such as
        // those set during frame layout.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Falls back to a plain synchronous handler when the hidden constructor is absent.
            Handler(looper)
        }
    }
}
