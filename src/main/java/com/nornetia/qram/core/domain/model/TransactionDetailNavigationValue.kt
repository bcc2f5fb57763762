/*
 * Bundles a transaction's ID, reference, status, customerPan and total, all as strings.
 */
package com.nornetia.qram.core.domain.model

data class TransactionDetailNavigationValue(
    val transactionID: String,
    val referenceNumber: String,
    val transactionStatus: String,
    val customerPan: String,
    val amountTotal: String
)
