/*
 * Holds login credentials with the uuid, token and signature as a JSON body. Only the
 * @SerializedName strings set the wire keys.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

data class AuthorizationRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("x_token")
    val xToken: String,
    @SerializedName("signature")
    val signature: String
)
