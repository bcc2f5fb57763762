/*
 * OTP request body with the username, one-time code and new password twice, serialized by Gson
 * under snake_case keys.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is val, so changing a field needs copy().
 */
data class OtpRequestPost(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("username") val userName: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_retype") val newPasswordRetype: String,
    @SerializedName("x_access_key") val accessKey: String,
    @SerializedName("signature") val signature: String,
)
