/*
 * Wraps an outcome as Success with data, Error with a message, or a ForceLogout or RefreshToken
 * singleton; the Nothing-typed cases fit any T.
 */
package com.nornetia.qram.core.domain.model

sealed class HomeRepositoryData<out T> {
    data class Success<out T>(val data: T) : HomeRepositoryData<T>()
    data class Error(val msg: String) : HomeRepositoryData<Nothing>()
    object ForceLogout : HomeRepositoryData<Nothing>()
    object RefreshToken : HomeRepositoryData<Nothing>()
}
