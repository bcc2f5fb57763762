/*
 * Models an OTP validation request body, which Gson writes under the SerializedName keys.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * userName goes out as username and accessKey as x_access_key.
 */
data class ValidateOtpRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("signature")
    val signature: String
)
