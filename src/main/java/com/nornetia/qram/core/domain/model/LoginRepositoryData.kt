/*
 * Generic result where Success carries a T and Error carries a message. Because T is declared out,
 * the Nothing-typed Error and ForceLogout fit any LoginRepositoryData<T>.
 */
package com.nornetia.qram.core.domain.model

sealed class LoginRepositoryData<out T> {
    data class Success<T>(val data: T) : LoginRepositoryData<T>()
    data class Error(val msg: String) : LoginRepositoryData<Nothing>()
    object ForceLogout : LoginRepositoryData<Nothing>()
}
