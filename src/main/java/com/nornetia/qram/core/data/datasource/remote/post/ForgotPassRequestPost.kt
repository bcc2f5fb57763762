/*
 * Holds a username with the captcha answer and the client and server random values as one request
 * body for Gson, with each JSON key set by its annotation.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * isResend is the only field that accepts null; all the others are required non-null Strings.
 */
data class ForgotPassRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("username")
    val username: String,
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
