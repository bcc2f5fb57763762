/*
 * Declares the Retrofit endpoints whose replies the converter parses straight into typed objects.
 * They cover logout, FCM registration, password checks, notifications, QR generation, outlets and
 * transactions. Each call is a suspend POST that takes a request body object, so it has to be
 * called from a coroutine or another suspend function. It returns the Retrofit Response, which
 * lets callers read the HTTP code before touching the body. Bodies arrive in one of three
 * envelopes: BaseServiceResult for status-only replies, ServiceResult<T> for a single object, and
 * ListServiceResult<T> for a list.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.nornetia.qram.core.data.datasource.remote.post.ChangePasswordRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.FcmRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.LogoutRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.NotificationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OutletDetailRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OutletListRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.QrRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionDetailRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionListRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.TransactionSummaryRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ValidatePasswordRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.NotificationResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse
import com.nornetia.qram.core.data.datasource.remote.response.QrResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionDetailResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionListResponse
import com.nornetia.qram.core.data.datasource.remote.response.TransactionSummaryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    /**
     * The path resolves to mobile-api/v2/logout. Changing either constant in ApiConstant moves
     * this endpoint and every other one that shares the prefix.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getLogout)
    suspend fun postGetLogout(@Body data: LogoutRequestPost): Response<BaseServiceResult>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.registerFcm)
    suspend fun postRegisterFcm(@Body data: FcmRequestPost): Response<BaseServiceResult>

    /**
     * The reply is only status and messages, with no payload to read.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getValidatePassword)
    suspend fun postGetValidatePassword(@Body data: ValidatePasswordRequestPost): Response<BaseServiceResult>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getChangePassword)
    suspend fun postChangePassword(@Body data: ChangePasswordRequestPost): Response<BaseServiceResult>

    /**
     * Uses the list envelope, unlike the single-object ServiceResult used for the QR, detail and
     * summary calls.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getNotification)
    suspend fun postGetNotification(@Body data: NotificationRequestPost): Response<ListServiceResult<NotificationResponse>>

    /**
     * Returns one QrResponse wrapped in ServiceResult, so body().data-style access gives a single
     * object rather than a list.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getQrString)
    suspend fun postGetQRString(@Body data: QrRequestPost): Response<ServiceResult<QrResponse>>

    //outlet
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getOutletList)
    suspend fun postGetOutletList(@Body data: OutletListRequestPost): Response<ListServiceResult<OutletListResponse>>

    /**
     * A single-record lookup. The outlet list call above returns ListServiceResult, while this one
     * wraps one object in ServiceResult.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getOutletDetail)
    suspend fun postGetOutletDetail(@Body data: OutletDetailRequestPost): Response<ServiceResult<OutletDetailResponse>>

    //transaction
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getTransactionList)
    suspend fun postGetTransactionList(@Body data: TransactionListRequestPost): Response<ListServiceResult<TransactionListResponse>>

    /**
     * The same list-versus-detail split as the outlet calls: one TransactionDetailResponse comes
     * back in ServiceResult.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getTransactionDetail)
    suspend fun postGetTransactionDetail(@Body data: TransactionDetailRequestPost): Response<ServiceResult<TransactionDetailResponse>>

    /**
     * The summary comes back as one object in ServiceResult, not as a list envelope.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getTransactionSummary)
    suspend fun postGetTransactionSummary(@Body data: TransactionSummaryRequestPost): Response<ServiceResult<TransactionSummaryResponse>>
}
