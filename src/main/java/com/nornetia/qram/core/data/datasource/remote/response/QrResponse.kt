/*
 * Carries the bill number and QR string that Gson parses from a JSON response.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class QrResponse(
    @SerializedName("bill_number") val billNumber: String?,
    @SerializedName("qr_string") val qrString: String?,
)
