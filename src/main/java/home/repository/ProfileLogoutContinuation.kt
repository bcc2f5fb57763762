/*
 * Logs the user out on the server and, on success, removes locally stored session, profile and
 * outlet data before emitting SuccessWithNothing. Request fields are encrypted with the Cipher2
 * from the cache data source. The remote result type selects the emitted
 * ProfileRepositoryVoidData, and the maintenance, timeout and access-key outcomes clear the cache
 * and emit ForceLogout instead.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.remote.post.LogoutRequestPost
import kotlinx.coroutines.launch

suspend fun ProfileLogoutContinuation(repository: ProfileRepository, logoutRequest: com.nornetia.qram.core.domain.model.post.LogoutRequest, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData>) {
    // Only the remote data source is cast here; the cache data source keeps its declared type, but
    // its rsaHelperProvider must be a Cipher2 or the cast fails.
    val logoutDataSourceImpl = repository.remoteDataSource as app.home.remote.LogoutDataSourceImpl
    val sessionCleanerWorker = repository.cacheDataSource
    val cipher2 = sessionCleanerWorker.rsaHelperProvider as app.crypto.Cipher2
    val logoutRequestPost = LogoutRequestPost(cipher2.encrypt(logoutRequest.uuid), cipher2.encrypt(logoutRequest.accessKey), cipher2.encrypt(logoutRequest.signature), cipher2.encrypt(logoutRequest.username))

    when (val logout = logoutDataSourceImpl.logout(logoutRequestPost)) {
        is com.nornetia.qram.core.data.datasource.model.ProfileDataSource.SourceSuccess -> {
            // Stored tokens, profile fields and outlet data are removed by their literal
            // preference keys, so these strings must match the keys used when the values were
            // saved.
            with(sessionCleanerWorker.preferenceHelper.editor) {
                remove("outlet list data profile")
                apply()
                remove("mid status data")
                apply()
                remove("outlet data")
                apply()
                remove("x refresh valid until key")
                apply()
                remove("x refresh pref key")
                apply()
                remove("x access pref key")
                apply()
                remove("profile pref name key")
                apply()
                remove("profile pref userName key")
                apply()
                remove("profile pref role key")
                apply()
            }

            // The further cleanup is launched on the cache data source's own scope and not
            // awaited, so success is emitted before SessionClearSuspend finishes.
            sessionCleanerWorker.scope.launch(block = data.outlet.SessionClearSuspend(sessionCleanerWorker, null, 0))
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.SuccessWithNothing)
        }
        is com.nornetia.qram.core.data.datasource.model.ProfileDataSource.SourceError -> {
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.Error(logout.errorMessage))
        }
        is com.nornetia.qram.core.data.datasource.model.ProfileDataSource.RefreshToken -> {
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.RefreshToken)
        }
        is com.nornetia.qram.core.data.datasource.model.ProfileDataSource.SystemMaintenance -> {
            sessionCleanerWorker.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.ForceLogout)
        }
        is com.nornetia.qram.core.data.datasource.model.ProfileDataSource.SessionTimeout -> {
            sessionCleanerWorker.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.ForceLogout)
        }
        // Like the other session-ending outcomes, ErrorAccessKey clears the cache and forces
        // logout; results outside the listed cases throw.
        com.nornetia.qram.core.data.datasource.model.ProfileDataSource.ErrorAccessKey -> {
            sessionCleanerWorker.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.ForceLogout)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
