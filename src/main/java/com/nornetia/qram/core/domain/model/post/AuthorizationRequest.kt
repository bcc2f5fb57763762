/*
 * Read-only login fields: uuid, userName, password, xToken and signature, compared by value.
 */
package com.nornetia.qram.core.domain.model.post

data class AuthorizationRequest(
    val uuid: String,
    val userName: String,
    val password: String,
    val xToken: String,
    val signature: String
)
