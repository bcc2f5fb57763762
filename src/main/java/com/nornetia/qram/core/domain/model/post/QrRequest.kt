/*
 * Nine string fields; amount, amountFee and tipIndicator are nullable, the rest required.
 */
package com.nornetia.qram.core.domain.model.post

data class QrRequest(
    val uuid: String,
    val mpan: String,
    val qrType: String,
    val terminalId: String,
    val amount: String?,
    val amountFee: String?,
    val tipIndicator: String?,
    val xAccessKey: String,
    val signature: String
)
