/*
 * Gson maps one tid entry of an outlet detail reply: its tid, type and status strings.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class OutletDetailTidResponse(
    @SerializedName("tid")
    val tid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
)
