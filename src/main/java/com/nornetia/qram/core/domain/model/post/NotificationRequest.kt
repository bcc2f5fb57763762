/*
 * Immutable value holder for a notification request, where dateTime is the only optional field.
 */
package com.nornetia.qram.core.domain.model.post

data class NotificationRequest(
    val uuid: String,
    val mpan:String,
    val type: String,
    val dateTime: String = "",
    val xAccessKey:String,
    val signature:String,
)
