/*
 * Gson maps a JSON reply carrying access and refresh keys plus the access expiry, which stays
 * unparsed text.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("x_refresh_key")
    val refreshKey: String,
    @SerializedName("valid_until")
    val accessValidUntil: String,
)
