/*
 * Read-only fields uuid, phoneNumber, email, otp, accessKey and signature; none are nullable.
 */
package com.nornetia.qram.core.domain.model.post

data class ForgotIdOtpRequest(

        val uuid: String,
        val phoneNumber: String,
        val email: String,
        val otp: String,
        val accessKey: String,
        val signature: String
)
