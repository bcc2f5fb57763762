package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher a presenter moves its blocking work to (the "default" one). */
typealias DispatcherProvider = CoroutineDispatcher
