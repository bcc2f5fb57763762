/*
 * Login-completion result that is generic over its payload: SourceValue holds the data, and every
 * other case is a fixed state or carries only an error message.
 */
package com.nornetia.qram.core.data.datasource.model

/**
 * Declaring T as out and typing the singleton cases with Nothing lets each of them fit
 * LoginCompleteDataSource of any T.
 */
sealed class LoginCompleteDataSource<out T> {
    data class SourceValue<out T>(val data: T) : LoginCompleteDataSource<T>()
    object SessionTimeout : LoginCompleteDataSource<Nothing>()
    object SystemMaintenance : LoginCompleteDataSource<Nothing>()
    data class SourceError(val errorMessage: String): LoginCompleteDataSource<Nothing>()
    object ErrorAccessKey: LoginCompleteDataSource<Nothing>()

    object ForceChangePassword: LoginCompleteDataSource<Nothing>()
    data class AlreadyLogin(val errorMessage: String): LoginCompleteDataSource<Nothing>()
    data class ErrorLoginThreeTime(val errorMessage: String): LoginCompleteDataSource<Nothing>()

    object RefreshToken : LoginCompleteDataSource<Nothing>()
}
