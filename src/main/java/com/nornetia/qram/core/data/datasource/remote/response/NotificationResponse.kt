/*
 * Gson maps a notification reply into nullable strings, with each JSON key set by @SerializedName.
 * A property can be renamed without affecting parsing, but changing an annotation string stops
 * that field from matching.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("reference_number")
    val referenceNumber: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("customer_pan")
    val customerPan: String?,
    @SerializedName("amount_total")
    val amountTotal: String?,
)
