/*
 * Holds three non-null strings; accessValidUntil stays an unparsed String here.
 */
package com.nornetia.qram.core.domain.model.response

data class Authorization(
    val accessKey: String,
    val refreshKey: String,
    val accessValidUntil: String
)
