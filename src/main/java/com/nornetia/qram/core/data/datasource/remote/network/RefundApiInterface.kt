/*
 * Retrofit declaration of the refund endpoint, whose response feeds defaultRefundCall.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.nornetia.qram.core.data.datasource.remote.post.RefundRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RefundApiInterface {

    /**
     * Returning Response rather than the body lets non-2xx replies reach the helper instead of
     * throwing.
     */
    @POST("mobile-api/v2/refund")
    suspend fun postRefund(
        @Body data: RefundRequestPost,
    ): Response<ServiceResult<RefundResponse>>
}
