/*
 * Holds one refund record that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike RefundResponse, every field here is declared non-nullable, and the amount stays a string.
 */
data class RefundTypeResponse(
    @SerializedName("refund_rrn") val refundRrn: String,
    @SerializedName("refund_type_en") val refundTypeEn: String,
    @SerializedName("refund_type_id") val refundTypeId: String,
    @SerializedName("refund_amount") val refundAmount: String,
    @SerializedName("refund_datetime") val refundDate: String,
)
