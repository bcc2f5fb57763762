/*
 * The outcome of a data-source call: a nullable value, an error message or one of four fixed
 * states. The non-value cases are typed Nothing, so with out T they fit any T.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class HomeDataSource<out T> {
    data class SourceValue<T>(val data: T?): HomeDataSource<T>()
    data class SourceError(val errorMessage: String): HomeDataSource<Nothing>()
    object ErrorAccessKey: HomeDataSource<Nothing>()
    object RefreshToken: HomeDataSource<Nothing>()
    object SessionTimeout: HomeDataSource<Nothing>()
    object SystemMaintenance: HomeDataSource<Nothing>()
}
