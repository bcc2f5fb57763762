/*
 * Wraps one non-null tid string; OutletDetail holds a list of these.
 */
package com.nornetia.qram.core.domain.model.response

data class OutletDetailTid(
    val tid: String
)
