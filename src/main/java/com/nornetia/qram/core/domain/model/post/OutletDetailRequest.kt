/*
 * Groups four required strings; data class gives value equality and copy.
 */
package com.nornetia.qram.core.domain.model.post

data class OutletDetailRequest(
    val uuid: String,
    val mpan: String,
    val accessKey: String,
    val signature: String
)
