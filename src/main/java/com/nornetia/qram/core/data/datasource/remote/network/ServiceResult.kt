/*
 * Gson envelope for single-object responses; same fields as ListServiceResult except data holds
 * one T rather than List<T>.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.google.gson.annotations.SerializedName

data class ServiceResult<T>(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message_en")
    val message_en: String,
    @SerializedName("message_id")
    val message_id: String,
    @SerializedName("data")
    val data: T,
)
