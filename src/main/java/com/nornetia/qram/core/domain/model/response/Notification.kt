/*
 * Holds eight strings; four may be null (referenceNumber, customerPan, amountTotal,
 * notificationStatus) and need checks.
 */
package com.nornetia.qram.core.domain.model.response

data class Notification(
    val referenceNumber: String?,
    val title: String,
    val category: String,
    val image: String,
    val description: String,
    val customerPan: String?,
    val amountTotal: String?,
    val notificationStatus: String?
)
