/*
 * Sends a password change request and turns the remote outcome into one emitted
 * HomeRepositoryVoidData value. Each request field is encrypted with the Cipher2 taken from the
 * cache data source, then posted through the remote data source, and the result type picks what is
 * emitted. The three session-ending outcomes also clear the cache before emitting ForceLogout.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.remote.post.ChangePasswordRequestPost

suspend fun ChangePasswordContinuation(repository: HomeRepositoryInterface, changePasswordRequest: com.nornetia.qram.core.domain.model.post.ChangePasswordRequest, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.HomeRepositoryVoidData>) {
    // These casts need the concrete types; any other implementation behind the interface fails
    // with ClassCastException before anything is sent.
    val homeRemoteDataSourceImpl = repository.remoteDataSource as app.home.remote.HomeRemoteDataSourceImpl
    val outletRepositoryImpl = repository.cacheDataSource as data.outlet.OutletRepositoryImpl
    val cipher2 = outletRepositoryImpl.rsaHelperProvider as app.crypto.Cipher2
    // All six fields, including the access key and signature, are encrypted before the post is
    // built, so none is sent in the form given.
    val changePasswordRequestPost = ChangePasswordRequestPost(cipher2.encrypt(changePasswordRequest.uuid), cipher2.encrypt(changePasswordRequest.oldPassword), cipher2.encrypt(changePasswordRequest.newPassword), cipher2.encrypt(changePasswordRequest.newPasswordRetype), cipher2.encrypt(changePasswordRequest.accessKey), cipher2.encrypt(changePasswordRequest.signature))

    when (val changePassword = homeRemoteDataSourceImpl.changePassword(changePasswordRequestPost)) {
        is com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.SourceSuccess -> {
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.SuccessWithNothing)
        }
        is com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.SourceError -> {
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.Error(changePassword.errorMessage))
        }
        is com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.RefreshToken -> {
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.RefreshToken)
        }
        is com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.SystemMaintenance -> {
            // SystemMaintenance, SessionTimeout and ErrorAccessKey are handled the same way:
            // cached data is cleared first, then the collector is told to log out.
            outletRepositoryImpl.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.ForceLogout)
        }
        is com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.SessionTimeout -> {
            outletRepositoryImpl.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.ForceLogout)
        }
        // ErrorAccessKey is compared by equality, without is; any result outside the listed cases
        // throws NoWhenBranchMatchedException.
        com.nornetia.qram.core.data.datasource.model.HomeExtraVoidDataSource.ErrorAccessKey -> {
            outletRepositoryImpl.clearCache()
            flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.ForceLogout)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
