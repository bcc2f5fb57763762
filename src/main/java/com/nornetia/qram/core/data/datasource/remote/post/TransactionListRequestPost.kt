/*
 * Models a paged, searchable transaction list request body, which Gson writes with each field
 * under its SerializedName key, so startDatetime becomes start_datetime.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Page and pageSize are strings, so Gson sends them as JSON strings.
 */
data class TransactionListRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("mpan")
    val mpan: String,
    @SerializedName("start_datetime")
    val startDatetime: String,
    @SerializedName("end_datetime")
    val endDatetime: String,
    @SerializedName("search")
    val search: String = "",
    @SerializedName("page")
    val page: String,
    @SerializedName("page_size")
    val pageSize: String,
    @SerializedName("x_access_key")
    var xAccessKey: String,
    @SerializedName("signature")
    val signature: String,
)
