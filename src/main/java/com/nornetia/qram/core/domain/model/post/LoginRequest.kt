/*
 * Immutable value holder for a login request; all eight fields are required non-null strings with
 * no defaults.
 */
package com.nornetia.qram.core.domain.model.post

data class LoginRequest(
    val uuid: String,
    val userName: String,
    val password: String,
    val clientRand: String,
    val serverRand: String,
    val captchaCode: String,
    val accessKey: String,
    val signature: String,
)
