/*
 * Gson-mapped reply envelope with a numeric status and two message texts, read from message_en and
 * message_id.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.google.gson.annotations.SerializedName

data class BaseServiceResult(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message_en")
    val message_en: String,
    @SerializedName("message_id")
    val message_id: String
)
