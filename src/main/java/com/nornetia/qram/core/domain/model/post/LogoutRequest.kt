/*
 * Immutable value holder for a logout request; all four fields are required non-null strings.
 */
package com.nornetia.qram.core.domain.model.post

data class LogoutRequest(
    val uuid: String,
    val accessKey: String,
    val signature:String,
    val username: String,
)
