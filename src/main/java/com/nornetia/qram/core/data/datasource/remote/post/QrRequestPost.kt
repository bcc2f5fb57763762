/*
 * Holds a QR request body whose properties Gson maps to the snake_case JSON keys named in each
 * @SerializedName.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Of these properties, only amount, amountFee and tipIndicator may be null, and only xAccessKey is
 * a var that can be set after construction.
 */
data class QrRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("mpan")
    val mpan: String,
    @SerializedName("qr_type")
    val qrType: String,
    @SerializedName("terminal_id")
    val terminalId: String,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("amount_fee")
    val amountFee: String?,
    @SerializedName("tip_indicator")
    val tipIndicator: String?,
    @SerializedName("x_access_key")
    var xAccessKey: String,
    @SerializedName("signature")
    val signature: String
)
