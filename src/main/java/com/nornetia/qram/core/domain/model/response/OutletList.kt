/*
 * Immutable outlet record made of strings, where only midNasional and midApps may be null.
 */
package com.nornetia.qram.core.domain.model.response

data class OutletList (
    val name: String,
    val address: String,
    val mpan: String,
    val midNasional: String?,
    val midApps: String?,
    val isRefundable: String,
    val status: String
)
