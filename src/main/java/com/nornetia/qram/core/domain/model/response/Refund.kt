/*
 * Immutable refund record that keeps its amounts and datetime as strings; only amountFee may be
 * null.
 */
package com.nornetia.qram.core.domain.model.response

data class Refund (
    val referenceNumber: String,
    val customerPan: String,
    val customerName: String,
    val refundAmount: String,
    val amountFee: String?,
    val refundDatetime: String
)
