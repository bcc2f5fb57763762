/*
 * Immutable refund-type record of four non-null strings, its date included.
 */
package com.nornetia.qram.core.domain.model.response

data class RefundType (
    val refundRrn: String,
    val refundTypeEn: String,
    val refundTypeId: String,
    val refundDate: String
)
