/*
 * Holds a refresh request body that Gson serializes under each @SerializedName key.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * xRefresh is a var and is sent as x_refresh_key.
 */
data class RefreshAuthorizationRequestPost(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("x_refresh_key")
        var xRefresh: String,
        @SerializedName("signature")
        val signature: String
)
