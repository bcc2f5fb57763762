/*
 * Gson maps an outlet detail reply into nullable strings. The convenience fee status, value and
 * type stay as unconverted text. The tid field holds a list of entries, each read as
 * OutletDetailTidResponse.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class OutletDetailResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("mpan")
    val mpan: String?,
    @SerializedName("mid_national")
    val midNational: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("convenient_fee_status")
    val convenientFeeStatus: String?,
    @SerializedName("convenient_fee_value")
    val convenientFeeValue: String?,
    @SerializedName("convenient_fee_type")
    val convenientFeeType: String?,
    @SerializedName("tid")
    val tid: List<OutletDetailTidResponse>,
)
