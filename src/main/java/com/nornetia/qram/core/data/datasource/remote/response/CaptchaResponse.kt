/*
 * Gson maps a captcha reply: an image string that may be null, and a server_rand value.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class CaptchaResponse(
    @SerializedName("img")
    val img: String?,
    @SerializedName("server_rand")
    val serverRand: String,
)
