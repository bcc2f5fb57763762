/*
 * No-payload outcome set whose only message-bearing cases are SourceError and ErrorLoginThreeTime,
 * with no session-timeout case.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class LoginVoidDataSource {
    object SourceSuccess : LoginVoidDataSource()
    object SystemMaintenance : LoginVoidDataSource()
    data class SourceError(val errorMessage: String): LoginVoidDataSource()

    data class ErrorLoginThreeTime(val errorMessage: String): LoginVoidDataSource()
}
