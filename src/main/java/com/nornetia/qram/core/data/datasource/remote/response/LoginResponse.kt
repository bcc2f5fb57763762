/*
 * Gson maps a login reply with the username, name and role, any of which may be null.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("username")
    val userName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("role")
    val role: String?,
)
