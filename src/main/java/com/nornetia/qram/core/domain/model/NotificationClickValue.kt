/*
 * Holds eight string fields and implements java.io.Serializable, so instances can be written as
 * serialized objects.
 */
package com.nornetia.qram.core.domain.model

data class NotificationClickValue(
    val messageType: String,
    val title: String,
    val message: String,
    val image: String,
    val transactionID: String,
    val referenceId: String,
    val customerPan: String,
    val amountTotal: String
) : java.io.Serializable
