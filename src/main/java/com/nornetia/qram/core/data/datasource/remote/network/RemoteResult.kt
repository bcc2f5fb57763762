/*
 * Outcome of defaultCall; out T lets Error, typed Nothing, fit any RemoteResult<T>.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import retrofit2.Response

sealed class RemoteResult<out T> {
    data class Success<T>(val data: Response<ServiceResult<T>>) : RemoteResult<T>()
    data class Error(val exception: Exception) : RemoteResult<Nothing>()
}
