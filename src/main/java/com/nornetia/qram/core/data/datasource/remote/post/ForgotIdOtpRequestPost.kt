/*
 * Carries a one-time code with the phone number and email as one request body for Gson, and each
 * annotation fixes the JSON key its property is written under.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

data class ForgotIdOtpRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("email_address")
    val email: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("signature")
    val signature: String,
)
