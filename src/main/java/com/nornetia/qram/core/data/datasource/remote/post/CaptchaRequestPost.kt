/*
 * Pairs a client-supplied random value with the uuid, token and signature in a JSON request body
 * keyed by @SerializedName.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

data class CaptchaRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("client_rand")
    val clientRand: String,
    @SerializedName("x_token")
    val xToken: String,
    @SerializedName("signature")
    val signature: String
)
