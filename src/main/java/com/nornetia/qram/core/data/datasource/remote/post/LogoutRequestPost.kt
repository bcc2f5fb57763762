/*
 * Logout request body; Gson writes each property under its annotated JSON key, such as
 * x_access_key.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

data class LogoutRequestPost(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("x_access_key") var accessKey: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("username") val username: String
)
