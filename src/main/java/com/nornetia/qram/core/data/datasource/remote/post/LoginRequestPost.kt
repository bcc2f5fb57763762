/*
 * Packs the username, password, captcha answer and the two random values into a single request
 * body for Gson, keyed by the annotations.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so each one must be supplied, and userName is written under
 * the key username.
 */
data class LoginRequestPost (
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("client_rand")
    val clientRand: String,
    @SerializedName("server_rand")
    val serverRand: String,
    @SerializedName("captcha_code")
    val captchaCode: String,
    @SerializedName("x_access_key")
    val accessKey: String,
    @SerializedName("signature")
    val signature: String,
)
