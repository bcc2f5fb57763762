/*
 * Bundles the email, phone number, captcha answer and client and server random values into one
 * request body for Gson. The JSON keys come from the annotations, not from the property names.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * isResend is the only nullable field, so a caller may leave it null while every other value must
 * be supplied.
 */
data class ForgotIdRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("email_address")
    val emailAddress: String,
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("client_rand")
    val clientRand: String,
    @SerializedName("server_rand")
    val serverRand: String,
    @SerializedName("captcha_code")
    val captchaCode: String,
    @SerializedName("is_resend")
    val isResend: String?,
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("signature")
    val signature: String,
)
