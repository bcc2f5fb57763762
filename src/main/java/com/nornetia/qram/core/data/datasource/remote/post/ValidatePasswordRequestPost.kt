/*
 * Models the body of a request that validates the old password, which Gson writes under the
 * SerializedName keys.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * accessKey is a var and is sent as x_access_key.
 */
data class ValidatePasswordRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("old_password")
    val old_password: String,
    @SerializedName("x_access_key")
    var accessKey: String,
    @SerializedName("signature")
    val signature: String
)
