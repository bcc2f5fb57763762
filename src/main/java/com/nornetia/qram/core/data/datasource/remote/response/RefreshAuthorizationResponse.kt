/*
 * Holds the access and refresh keys and the access expiry that Gson parses, all kept as raw
 * strings.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class RefreshAuthorizationResponse(
    @SerializedName("x_access_key") val accessKey: String,
    @SerializedName("x_refresh_key") val refreshKey: String,
    @SerializedName("valid_until") val accessValidUntil: String,
)
