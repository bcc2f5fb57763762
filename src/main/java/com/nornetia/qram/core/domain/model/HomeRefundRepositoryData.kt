/*
 * Wraps an outcome as Success with data, Error with a message and code, InvalidAuthority with a
 * message, or a ForceLogout or RefreshToken singleton.
 */
package com.nornetia.qram.core.domain.model

/**
 * Because T is covariant, the Nothing-typed cases fit any HomeRefundRepositoryData<T>.
 */
sealed class HomeRefundRepositoryData<out T> {
    data class Success<out T>(val data: T) : HomeRefundRepositoryData<T>()
    data class Error(val msg: String,  val errorCode: Int) : HomeRefundRepositoryData<Nothing>()
    data class InvalidAuthority(val msg: String): HomeRefundRepositoryData<Nothing>()
    object ForceLogout : HomeRefundRepositoryData<Nothing>()
    object RefreshToken : HomeRefundRepositoryData<Nothing>()
}
