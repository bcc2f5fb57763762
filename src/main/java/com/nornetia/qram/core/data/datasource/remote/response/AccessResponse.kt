/*
 * Gson maps a JSON reply carrying an access key and its expiry text.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class AccessResponse(
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("valid_until")
    val accessValidUntil: String,
)
