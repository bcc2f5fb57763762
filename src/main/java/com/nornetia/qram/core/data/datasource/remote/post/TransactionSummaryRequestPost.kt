/*
 * Models a transaction summary request body for a datetime range, which Gson writes under the
 * SerializedName keys.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * xAccessKey is a var, so it can be reassigned after construction.
 */
data class TransactionSummaryRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("mpan")
    val mpan: String,
    @SerializedName("start_datetime")
    val startDatetime: String,
    @SerializedName("end_datetime")
    val endDatetime: String,
    @SerializedName("x_access_key")
    var xAccessKey: String,
    @SerializedName("signature")
    val signature: String,
)
