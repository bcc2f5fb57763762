/*
 * Read-only uuid, fcmId, accessKey and signature; equality and copy come from data class.
 */
package com.nornetia.qram.core.domain.model.post

data class FcmRequest (
    val uuid: String,
    val fcmId: String,
    val accessKey: String,
    val signature: String
)
