/*
 * Sends the fcm_id value with the uuid, access key and signature as JSON. Only accessKey is var
 * and can be reassigned.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

data class FcmRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("fcm_id")
    val fcmId: String,
    @SerializedName("x_access_key")
    var accessKey: String,
    @SerializedName("signature")
    val signature: String
)
