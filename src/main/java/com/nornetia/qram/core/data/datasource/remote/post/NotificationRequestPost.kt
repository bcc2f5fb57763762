/*
 * Notification request body, serialized by Gson under the annotated keys rather than the property
 * names.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Leaving out dateTime still sends a datetime key with an empty-string value.
 */
data class NotificationRequestPost(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("mpan") val mpan: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("datetime")
    val dateTime: String = "",
    @SerializedName("x_access_key")
    var xAccessKey: String,
    @SerializedName("signature")
    val signature: String,
)
