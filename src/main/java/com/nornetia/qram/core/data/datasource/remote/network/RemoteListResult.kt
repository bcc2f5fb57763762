/*
 * Outcome of defaultListCall: either the whole Retrofit list response or the exception that
 * stopped it.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import retrofit2.Response

sealed class RemoteListResult<out T> {
    data class Success<T>(val data: Response<ListServiceResult<T>>) : RemoteListResult<T>()
    data class Error(val exception: Exception) : RemoteListResult<Nothing>()
}
