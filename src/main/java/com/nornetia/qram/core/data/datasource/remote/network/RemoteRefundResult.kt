/*
 * Outcome of defaultRefundCall; unlike the other result types, its Error pairs the exception with
 * an integer error code.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import retrofit2.Response

sealed class RemoteRefundResult {
    data class Success(val data: Response<ServiceResult<RefundResponse>>) : RemoteRefundResult()
    data class Error(val exception: Exception, val errorCode: Int) : RemoteRefundResult()
}
