/*
 * Holds five non-null strings, one named in snake_case as old_password.
 */
package com.nornetia.qram.core.domain.model.post

data class ValidatePasswordRequest(
    val uuid: String,
    val username: String,
    val old_password: String,
    val accessKey: String,
    val signature: String,
)
