/*
 * Like HomeDataSource but with no error message: besides a nullable value there are four fixed
 * states, including FailedRefresh, which fit any T.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class HomeDataSourceRefreshToken<out T> {
    data class SourceValue<T>(val data: T?): HomeDataSourceRefreshToken<T>()
    object FailedRefresh: HomeDataSourceRefreshToken<Nothing>()
    object ErrorAccessKey: HomeDataSourceRefreshToken<Nothing>()
    object SessionTimeout: HomeDataSourceRefreshToken<Nothing>()
    object SystemMaintenance: HomeDataSourceRefreshToken<Nothing>()
}
