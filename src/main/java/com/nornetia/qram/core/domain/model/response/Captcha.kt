/*
 * Wraps a single non-null img string; copies and equality follow it.
 */
package com.nornetia.qram.core.domain.model.response

data class Captcha(
    val img: String,
)
