/*
 * Like HomeExtraVoidDataSource but with no RefreshToken case, so an exhaustive when over it needs
 * five branches.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class HomeRegisterDataSource {
    object SourceSuccess : HomeRegisterDataSource()
    object SessionTimeout : HomeRegisterDataSource()
    object SystemMaintenance : HomeRegisterDataSource()
    data class SourceError(val errorMessage: String): HomeRegisterDataSource()
    object ErrorAccessKey: HomeRegisterDataSource()
}
