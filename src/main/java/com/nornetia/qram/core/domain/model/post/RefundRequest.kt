package com.nornetia.qram.core.domain.model.post

// REFUND
data class RefundRequest (
    val uuid: String,
    val mpan: String,
    val customerPan: String,
    val referenceNumber: String,
    val transactionID: String,
    val refundType: String,
    val refundAmount: String,
    val picUsername: String,
    val picPassword: String,
    val xAccessKey: String,
    val signature: String,
)
