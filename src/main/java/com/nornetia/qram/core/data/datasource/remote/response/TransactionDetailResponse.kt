/*
 * Holds one transaction's details as decoded from a JSON response: Gson matches each snake_case
 * key to a property through its SerializedName annotation, and reads the refund key into a list of
 * RefundTypeResponse entries.
 */
package com.nornetia.qram.core.data.datasource.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Amounts, fee, discount and the date-time all stay strings, so any parsing or formatting happens
 * outside this class. Only billNumber, merchantTid, feeType, tipIndicator, amountFee and discount
 * are declared nullable. Gson sets fields by reflection, so a key missing from the JSON can still
 * leave a non-nullable property null at runtime.
 */
data class TransactionDetailResponse(
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("bill_number") val billNumber: String?,
    @SerializedName("issuer_code")
    val issuerCode: String,
    @SerializedName("acquirer_code")
    val acquirerCode: String,
    @SerializedName("acquirer_name")
    val acquirerName: String,
    @SerializedName("issuer_name")
    val issuerName: String,
    @SerializedName("customer_pan")
    val customerPan: String,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("merchant_country_code") val merchantCountryCode: String,
    @SerializedName("merchant_city") val merchantCity: String,
    @SerializedName("merchant_postal_code")
    val merchantPostalCode: String,
    @SerializedName("merchant_tid") val merchantTid: String?,
    @SerializedName("merchant_pan")
    val merchantPan: String,
    @SerializedName("merchant_mid_bank")
    val merchantMidBank: String,
    @SerializedName("merchant_mid_national")
    val merchantMidNational: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("fee_type") val feeType: String?,
    @SerializedName("tip_indicator") val tipIndicator: String?,
    @SerializedName("amount_total")
    val amountTotal: String,
    @SerializedName("amount_fee") val amountFee: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("transaction_datetime")
    val transactionDatetime: String,
    @SerializedName("status_id")
    val status_id: String,
    @SerializedName("status_en")
    val status_en: String,
    @SerializedName("refund")
    val refund: List<RefundTypeResponse>
)
