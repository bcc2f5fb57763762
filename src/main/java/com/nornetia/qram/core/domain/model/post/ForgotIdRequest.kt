/*
 * Immutable value holder for a forgot-ID request; every field is a required string except
 * isResend, which may be null.
 */
package com.nornetia.qram.core.domain.model.post

data class ForgotIdRequest(
    val uuid: String,
    val emailAddress: String,
    val phone_number: String,
    val clientRand: String,
    val serverRand: String,
    val captchaCode: String,
    val isResend: String?,
    val accessKey: String,
    val signature: String,
)
