/*
 * Holds one transaction's full record as plain values, with amounts, date-time and both status
 * fields kept as strings and its refunds as a list of RefundType.
 */
package com.nornetia.qram.core.domain.model.response

/**
 * Only merchantTid, tipIndicator and amountFee may be null; every other field, including refund,
 * must be given.
 */
data class TransactionDetail(
    val referenceNumber: String,
    val transactionId: String,
    val acquirerName: String,
    val issuerName: String,
    val customerPan: String,
    val customerName: String,
    val merchantName: String,
    val merchantCountryCode: String,
    val merchantCity: String,
    val merchantPostalCode: String,
    val merchantTid: String?,
    val merchantPan: String,
    val merchantMidBank: String,
    val amount: String,
    val tipIndicator: String?,
    val amountTotal: String,
    val amountFee: String?,
    val transactionDatetime: String,
    val status_id: String,
    val status_en: String,
    val refund: List<RefundType>,
)
