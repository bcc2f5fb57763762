/*
 * Carries a transaction summary query for one mpan between two datetimes, with access key and
 * signature.
 */
package com.nornetia.qram.core.domain.model.post

data class TransactionSummaryRequest(
    val uuid: String,
    val mpan: String,
    val startDatetime: String,
    val endDatetime: String,
    val xAccessKey: String,
    val signature: String
)
