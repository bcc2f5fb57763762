package com.nornetia.qram.util.firebase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the screens that a push message announced a new transaction, so that lists showing
 * transactions can reload.
 */
object TransactionEvents {
    private val newTransactions = MutableSharedFlow<Unit>()

    /** Emits once per new transaction; collectors receive Unit. */
    val events: SharedFlow<Unit> = newTransactions

    /** Suspends until every current collector has received the event. */
    suspend fun notifyNewTransaction() {
        newTransactions.emit(Unit)
    }
}
