package app.datastore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers the store work runs on.
 */
object DispatcherHolder {
    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}
