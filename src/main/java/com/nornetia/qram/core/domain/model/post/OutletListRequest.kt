/*
 * Four non-null strings; positional construction must put username last.
 */
package com.nornetia.qram.core.domain.model.post

data class OutletListRequest(
    val uuid: String,
    val accessKey: String,
    val signature: String,
    val username: String
)
