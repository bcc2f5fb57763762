/*
 * Gson envelope for responses whose data field is an array, decoded as a typed list beside a
 * status and two messages.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.google.gson.annotations.SerializedName

data class ListServiceResult<T>(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message_en")
    val message_en: String,
    @SerializedName("message_id")
    val message_id: String,
    @SerializedName("data")
    val data: List<T>
)
