/*
 * Closed set of outcomes for an operation that returns no payload: one success object, fixed
 * states, and an error carrying a message.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class HomeExtraVoidDataSource {
    object SourceSuccess : HomeExtraVoidDataSource()
    object SessionTimeout : HomeExtraVoidDataSource()
    object SystemMaintenance : HomeExtraVoidDataSource()
    data class SourceError(val errorMessage: String): HomeExtraVoidDataSource()
    object RefreshToken : HomeExtraVoidDataSource()
    object ErrorAccessKey: HomeExtraVoidDataSource()
}
