/*
 * Fields of a refund approval that passed, grouped as one value.
 */
package com.nornetia.qram.core.domain.model

data class RefundApprovalPassedData (
    val transactionID: String,
    val refAmount: String,
    val referenceNumber: String,
    val customerPan: String
)
