/*
 * Holds transaction and refund counts and amounts as strings; only totalTransactionAmount is
 * reassignable.
 */
package com.nornetia.qram.core.domain.model.response

data class TransactionSummary(
    val totalTransaction: String,
    var totalTransactionAmount: String,
    val totalRefund:String,
    val totalRefundAmount:String,
)
