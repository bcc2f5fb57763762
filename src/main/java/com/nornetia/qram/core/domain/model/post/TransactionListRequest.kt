package com.nornetia.qram.core.domain.model.post

// TRANSACTION LIST
data class TransactionListRequest (
    val uuid: String,
    val mpan: String,
    val startDatetime: String,
    val endDatetime: String,
    val search: String = "",
    val page: String,
    val pageSize: String,
    val xAccessKey: String,
    val signature: String,
)
