/*
 * Read-only captcha fields: uuid, clientRand, xToken and signature, compared by value.
 */
package com.nornetia.qram.core.domain.model.post

data class CaptchaRequest(
    val uuid: String,
    val clientRand: String,
    val xToken: String,
    val signature: String
)
