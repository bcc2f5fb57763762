/*
 * Carries transaction and refund totals from a remote JSON response, each a nullable String mapped
 * by Gson.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only totalTransactionAmount and totalAmount are var, so they alone can be reassigned after
 * parsing.
 */
data class TransactionSummaryResponse(
    @SerializedName("total_transaction")
    val totalTransaction: String?,

    @SerializedName("total_transaction_amount")
    var totalTransactionAmount: String?,

    @SerializedName("total_refund")
    val totalRefund: String?,

    @SerializedName("total_refund_amount")
    val totalRefundAmount: String?,

    @SerializedName("total_amount")
    var totalAmount: String?
)
