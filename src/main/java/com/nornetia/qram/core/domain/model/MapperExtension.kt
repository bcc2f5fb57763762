/*
 * Converts network response objects into domain models through extension functions, each named
 * mapSingleItemToDomain and picked by its receiver type. The list mappers send every element
 * through the matching single-item overload, keeping order and size, so an empty list gives an
 * empty list. Nested lists in outlet details and transaction details go through these same list
 * mappers. One function converts an outlet back into its response form.
 */
package com.nornetia.qram.core.domain.model

import com.nornetia.qram.core.data.datasource.remote.response.CaptchaResponse
import com.nornetia.qram.core.data.datasource.remote.response.NotificationResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailTidResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.data.datasource.remote.response.QrResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefundTypeResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionListResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionSummaryResponse
import com.nornetia.qram.core.domain.model.response.Captcha
import com.nornetia.qram.core.domain.model.response.Notification
import com.nornetia.qram.core.domain.model.response.OutletDetail
import com.nornetia.qram.core.domain.model.response.OutletDetailTid
import com.nornetia.qram.core.domain.model.response.OutletList
import com.nornetia.qram.core.domain.model.response.Qr
import com.nornetia.qram.core.domain.model.response.Refund
import com.nornetia.qram.core.domain.model.response.RefundType
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import com.nornetia.qram.core.domain.model.response.TransactionList
import com.nornetia.qram.core.domain.model.response.TransactionSummary

/**
 * Each element goes to the NotificationResponse overload further down, and no element is skipped
 * or reordered.
 */
fun List<NotificationResponse>.mapNotificationToDomain(): List<Notification> =
    this.map { it.mapSingleItemToDomain() }

fun List<OutletDetailTidResponse>.mapOutletDetailTidToDomain(): List<OutletDetailTid> =
    this.map { it.mapSingleItemToDomain() }

fun List<OutletListResponse>.mapOutletListToDomain(): List<OutletList> =
    this.map { it.mapSingleItemToDomain() }

/**
 * Turns RefundTypeResponse items into RefundType values, and the refund list of a transaction
 * detail passes through it.
 */
fun List<RefundTypeResponse>.mapRefundToDomain(): List<RefundType> =
    this.map { it.mapSingleItemToDomain() }

/**
 * Every summary field falls back to an empty string when null. A response whose totalRefund is
 * null gives a summary with totalRefund "" while the other three fields are copied.
 */
fun TransactionSummaryResponse.mapSingleItemToDomain(): TransactionSummary = TransactionSummary(
    totalTransaction = this.totalTransaction ?: "",
    totalTransactionAmount = this.totalTransactionAmount ?: "",
    totalRefund = this.totalRefund ?: "",
    totalRefundAmount = this.totalRefundAmount ?: ""
)

/**
 * Copies each outlet field as it is into a response object, with no null defaulting. It runs in
 * the opposite direction to the OutletListResponse mapper below.
 */
fun OutletList.mapToEncryptedData(): OutletListResponse = OutletListResponse(
    name = this.name,
    address = this.address,
    mpan = this.mpan,
    midNasional = this.midNasional,
    midApps = this.midApps,
    isRefundable = this.isRefundable,
    status = this.status
)

fun List<TransactionListResponse>.mapTransactionListToDomain(): List<TransactionList> =
    this.map { it.mapSingleItemToDomain() }

/**
 * Every one of the eight row fields turns a null into an empty string, so the resulting
 * TransactionList holds no nulls.
 */
fun TransactionListResponse.mapSingleItemToDomain(): TransactionList = TransactionList(
    transactionID = this.transactionID ?: "",
    referenceNumber = this.referenceNumber ?: "",
    customerPan = this.customerPan ?: "",
    issuerName = this.issuerName ?: "",
    amountTotal = this.amountTotal ?: "",
    transactionDateTime = this.transactionDateTime ?: "",
    status_id = this.status_id ?: "",
    status_en = this.status_en ?: ""
)

/**
 * Unlike the list row, these fields are copied as they are, nulls included. Only refund is
 * transformed, with each entry going through the RefundTypeResponse mapper.
 */
fun TransactionDetailResponse.mapSingleItemToDomain(): TransactionDetail = TransactionDetail(
    referenceNumber = this.referenceNumber,
    transactionId = this.transactionId,
    acquirerName = this.acquirerName,
    issuerName = this.issuerName,
    customerPan = this.customerPan,
    customerName = this.customerName,
    merchantName = this.merchantName,
    merchantCountryCode = this.merchantCountryCode,
    merchantCity = this.merchantCity,
    merchantPostalCode = this.merchantPostalCode,
    merchantTid = this.merchantTid,
    merchantPan = this.merchantPan,
    merchantMidBank = this.merchantMidBank,
    amount = this.amount,
    tipIndicator = this.tipIndicator,
    amountTotal = this.amountTotal,
    amountFee = this.amountFee,
    transactionDatetime = this.transactionDatetime,
    status_id = this.status_id,
    status_en = this.status_en,
    refund = this.refund.mapRefundToDomain()
)

fun RefundTypeResponse.mapSingleItemToDomain(): RefundType = RefundType(
    refundRrn = this.refundRrn,
    refundTypeEn = this.refundTypeEn,
    refundTypeId = this.refundTypeId,
    refundDate = this.refundDate
)

/**
 * All fields except amountFee default to an empty string when null. amountFee is passed through as
 * received.
 */
fun RefundResponse.mapSingleItemToDomain(): Refund = Refund(
    referenceNumber = this.referenceNumber ?: "",
    customerPan = this.customerPan ?: "",
    customerName = this.customerName ?: "",
    refundAmount = this.refundAmount ?: "",
    amountFee = this.amountFee,
    refundDatetime = this.refundDatetime ?: ""
)

fun QrResponse.mapSingleItemToDomain(): Qr = Qr(
    qrString = this.qrString ?: ""
)

/**
 * name, address, mpan and isRefundable fall back to an empty string. midNasional, midApps and
 * status keep whatever the response carries, null included.
 */
fun OutletListResponse.mapSingleItemToDomain(): OutletList = OutletList(
    name = this.name ?: "",
    address = this.address ?: "",
    mpan = this.mpan ?: "",
    midNasional = this.midNasional,
    midApps = this.midApps,
    isRefundable = this.isRefundable ?: "",
    status = this.status
)

fun OutletDetailTidResponse.mapSingleItemToDomain(): OutletDetailTid = OutletDetailTid(
    tid = this.tid
)

/**
 * The tid list is mapped entry by entry into OutletDetailTid values, and the two fee fields pass
 * through without defaults.
 */
fun OutletDetailResponse.mapSingleItemToDomain(): OutletDetail = OutletDetail(
    name = this.name ?: "",
    address = this.address ?: "",
    midNational = this.midNational ?: "",
    mid = this.mid ?: "",
    convenientFeeValue = this.convenientFeeValue,
    convenientFeeType = this.convenientFeeType,
    tid = this.tid.mapOutletDetailTidToDomain()
)

/**
 * referenceNumber, customerPan and amountTotal are copied without defaults. The final positional
 * argument fills the constructor parameter after amountTotal and is always null here.
 */
fun NotificationResponse.mapSingleItemToDomain(): Notification = Notification(
    referenceNumber = this.referenceNumber,
    title = this.title ?: "",
    category = this.category ?: "",
    image = this.image ?: "",
    description = this.description ?: "",
    customerPan = this.customerPan,
    amountTotal = this.amountTotal,
    null
)

fun CaptchaResponse.mapSingleItemToDomain(): Captcha = Captcha(
    img = this.img ?: ""
)
