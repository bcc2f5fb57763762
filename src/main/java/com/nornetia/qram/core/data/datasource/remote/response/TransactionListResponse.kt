/*
 * Holds one transaction record from a remote JSON response, with Gson mapping each snake_case key
 * onto a property through its SerializedName annotation.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, including the amounts, fee, discount, date-time and status,
 * so any parsing or formatting is left to the code that reads this class.
 */
data class TransactionListResponse(
    @SerializedName("transaction_id")
    val transactionID: String?,

    @SerializedName("reference_number")
    val referenceNumber: String?,

    @SerializedName("customer_pan")
    val customerPan: String?,

    @SerializedName("issuer_name")
    val issuerName: String?,

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("amount_total")
    val amountTotal: String?,

    @SerializedName("amount_fee")
    val amountFee: String?,

    @SerializedName("discount")
    val discount: String?,

    @SerializedName("transaction_datetime")
    val transactionDateTime: String?,

    @SerializedName("status_id")
    val status_id: String?,

    @SerializedName("status_en")
    val status_en: String?
)
