/*
 * Holds one outlet entry that Gson reads from JSON, filling each property from the key named in
 * its SerializedName annotation.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field but status is nullable, so callers must handle absent or null values.
 */
data class OutletListResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("mpan") val mpan: String?,
    @SerializedName("mid_national") val midNasional: String?,
    @SerializedName("mid_apps") val midApps: String?,
    @SerializedName("is_refundable") val isRefundable: String?,
    @SerializedName("status") val status: String,
)
