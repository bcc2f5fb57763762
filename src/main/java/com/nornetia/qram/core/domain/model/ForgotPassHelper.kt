/*
 * Bundles userOtp and userEmail into one value that is compared by content.
 */
package com.nornetia.qram.core.domain.model

data class ForgotPassHelper(val userOtp: String, val userEmail: String)
