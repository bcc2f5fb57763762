/*
 * Holds a refund request body; Gson writes each property under its @SerializedName key, so
 * transactionID goes out as transaction_id.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, amounts included, so the refund amount travels as text;
 * xAccessKey is the only var, settable after construction.
 */
data class RefundRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("mpan")
    val mpan: String,
    @SerializedName("customer_pan")
    val customerPan: String,
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("transaction_id")
    val transactionID: String,
    @SerializedName("refund_type")
    val refundType: String,
    @SerializedName("refund_amount")
    val refundAmount: String,
    @SerializedName("pic_username")
    val picUsername: String,
    @SerializedName("pic_password")
    val picPassword: String,
    @SerializedName("x_access_key")
    var xAccessKey: String,
    @SerializedName("signature")
    val signature: String
)
