/*
 * Holds a refund result that Gson reads from JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The amounts and the date-time stay as nullable strings, so callers must parse and null-check
 * them.
 */
data class RefundResponse(
    @SerializedName("reference_number") val referenceNumber: String?,
    @SerializedName("customer_pan") val customerPan: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("refund_amount") val refundAmount: String?,
    @SerializedName("amount_fee") val amountFee: String?,
    @SerializedName("refund_datetime") val refundDatetime: String?,
)
