/*
 * Immutable value holder of seven non-null strings, with generated equality and copy.
 */
package com.nornetia.qram.core.domain.model.post

data class OtpRequest(
    val uuid: String,
    val userName: String,
    val otp: String,
    val newPassword: String,
    val newPasswordRetype: String,
    val accessKey: String,
    val signature: String
)
