/*
 * Holds a device and app description with a token and signature as a JSON request body. Gson
 * writes each property under its @SerializedName key, not its Kotlin name.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so each key is present when built from Kotlin.
 */
data class AccessRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("auth_version")
    val authVersion: String,
    @SerializedName("os")
    val deviceOs: String,
    @SerializedName("os_version")
    val deviceOsVersion: String,
    @SerializedName("model")
    val deviceModel: String,
    @SerializedName("brand")
    val deviceBrand: String,
    @SerializedName("x_token")
    val xToken: String,
    @SerializedName("signature")
    val signature: String
)
