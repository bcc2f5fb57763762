/*
 * Read-only password-change fields, carrying accessKey instead of xToken, plus a signature.
 */
package com.nornetia.qram.core.domain.model.post

data class ChangePasswordRequest(
    val uuid: String,
    val oldPassword: String,
    val newPassword: String,
    val newPasswordRetype: String,
    val accessKey: String,
    val signature: String
)
