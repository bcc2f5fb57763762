/*
 * Carries old, new and retyped passwords with an access key and signature as a JSON body.
 */
package com.nornetia.qram.core.data.datasource.remote.post

import com.google.gson.annotations.SerializedName

/**
 * Only accessKey is var, so it can be reassigned after construction.
 */
data class ChangePasswordRequestPost(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_retype")
    val newPasswordRetype: String,
    @SerializedName("x_access_key")
    var accessKey: String,
    @SerializedName("signature")
    val signature: String
)
