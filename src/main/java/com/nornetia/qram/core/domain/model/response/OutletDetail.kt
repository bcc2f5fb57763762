/*
 * Holds six strings plus an OutletDetailTid list; both convenientFee fields are nullable.
 */
package com.nornetia.qram.core.domain.model.response

data class OutletDetail(
    val name: String,
    val address: String,
    val midNational: String,
    val mid: String,
    val convenientFeeValue: String?,
    val convenientFeeType: String?,
    val tid: List<OutletDetailTid>,
)
