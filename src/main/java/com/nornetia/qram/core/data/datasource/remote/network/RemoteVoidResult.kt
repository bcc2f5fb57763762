/*
 * Outcome of defaultVoidCall: the raw BaseServiceResult response, or the exception raised.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import retrofit2.Response

sealed class RemoteVoidResult {
    data class Success(val data: Response<BaseServiceResult>) : RemoteVoidResult()
    data class Error(val exception: Exception) : RemoteVoidResult()
}
