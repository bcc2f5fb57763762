/*
 * Outcomes a profile data call can report: success, maintenance, access-key error, session
 * timeout, token refresh, or an error carrying its message.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class ProfileDataSource {

    object SourceSuccess : ProfileDataSource()
    object SystemMaintenance : ProfileDataSource()
    object ErrorAccessKey : ProfileDataSource()
    object SessionTimeout : ProfileDataSource()
    object RefreshToken : ProfileDataSource()
    data class SourceError(val errorMessage: String) : ProfileDataSource()

}
