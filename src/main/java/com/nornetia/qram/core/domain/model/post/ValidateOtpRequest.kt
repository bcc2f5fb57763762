/*
 * Holds five non-null strings; data-class equality compares all of them.
 */
package com.nornetia.qram.core.domain.model.post

data class ValidateOtpRequest(
    val uuid: String,
    val userName: String,
    val otp: String,
    val accessKey: String,
    val signature: String,
)
