/*
 * Contract for turning finished Retrofit responses into sealed results, one method per body shape:
 * single object, list, status-only, refund or raw string.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import retrofit2.Response

interface PermataServiceHelper {
    suspend fun <T> defaultCall(
        call: Response<ServiceResult<T>>
    ): RemoteResult<T>

    suspend fun <T> defaultListCall(
        call: Response<ListServiceResult<T>>
    ): RemoteListResult<T>

    suspend fun defaultVoidCall(
        call: Response<BaseServiceResult>
    ): RemoteVoidResult

    /**
     * Refund has its own path because its error result also carries an integer error code.
     */
    suspend fun defaultRefundCall(
        call: Response<ServiceResult<RefundResponse>>,
    ): RemoteRefundResult

    suspend fun encryptionCall(
        call: Response<String>
    ): EncryptedRemoteResult
}
