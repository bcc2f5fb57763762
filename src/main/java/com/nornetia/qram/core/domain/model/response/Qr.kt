/*
 * Wraps a single QR payload string as an immutable value object.
 */
package com.nornetia.qram.core.domain.model.response

data class Qr (
    val qrString: String
)
