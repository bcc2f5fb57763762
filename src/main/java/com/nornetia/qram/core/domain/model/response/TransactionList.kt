/*
 * Holds one row of a transaction listing, with every field, amount and date-time included, a
 * non-null string.
 */
package com.nornetia.qram.core.domain.model.response

data class TransactionList(
    val transactionID: String,
    val referenceNumber: String,
    val customerPan: String,
    val issuerName: String,
    val amountTotal: String,
    val transactionDateTime: String,
    val status_id: String,
    val status_en: String,
)
