/*
 * Immutable value holder for a forgot-password request; only isResend may be null, all other
 * fields are required.
 */
package com.nornetia.qram.core.domain.model.post

data class ForgotPassRequest(
    val uuid: String,
    val username: String,
    val clientRand: String,
    val serverRand: String,
    val captchaCode: String,
    val isResend: String?,
    val accessKey: String,
    val signature: String,
)
