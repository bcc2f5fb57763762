/*
 * Generic login result with four cases: a value, two fixed states, or an error message.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class LoginDataSource<out T> {
    data class SourceValue<out T>(val data: T) : LoginDataSource<T>()
    object SessionTimeout : LoginDataSource<Nothing>()
    object SystemMaintenance : LoginDataSource<Nothing>()
    data class SourceError(val errorMessage: String): LoginDataSource<Nothing>()
}
