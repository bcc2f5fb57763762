package com.nornetia.qram.core.domain.model.post

// TRANSACTION DETAIL
data class TransactionDetailRequest (
    val uuid: String,
    val mpan: String,
    val transactionID: String,
    val referenceNumber: String,
    val customerPan: String,
    val amountTotal: String,
    val accessKey: String,
    val signature: String,
)
