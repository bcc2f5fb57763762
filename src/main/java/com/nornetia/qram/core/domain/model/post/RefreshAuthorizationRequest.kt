/*
 * Three required strings held in an immutable value-equality data class.
 */
package com.nornetia.qram.core.domain.model.post

data class RefreshAuthorizationRequest(
    val uuid: String,
    val xRefresh: String,
    val signature: String
)
