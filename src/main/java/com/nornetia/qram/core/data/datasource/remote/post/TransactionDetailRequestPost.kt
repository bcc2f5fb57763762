/*
 * Holds a transaction-detail request body that Gson serializes under each @SerializedName key.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String; accessKey is the only var and is sent as x_access_key
 * despite its shorter Kotlin name.
 */
data class TransactionDetailRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("mpan")
    val mpan: String,
    @SerializedName("transaction_id")
    val transactionID: String,
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("customer_pan")
    val customerPan: String,
    @SerializedName("amount_total")
    val amountTotal: String,
    @SerializedName("x_access_key")
    var accessKey: String,
    @SerializedName("signature")
    val signature: String
)
