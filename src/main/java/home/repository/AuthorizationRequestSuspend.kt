/*
 * Sends the user's credentials, each encrypted by the cache's rsaHelperProvider, and maps the
 * remote result onto LoginRepositoryVoidData for the emitter. A value is decrypted and both keys
 * are stored before Success is emitted. Errors forward the server message. Maintenance and session
 * timeout clear the cache and force a logout. The stored access key is the one
 * AccessRequestSuspend later overwrites.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.LoginDataSource
import com.nornetia.qram.core.data.datasource.remote.post.AuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.AuthorizationResponse
import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData
import com.nornetia.qram.core.domain.model.post.AuthorizationRequest

internal class AuthorizationRequestSuspend(
    private val dependencies: HomeRepository,
    private val request: AuthorizationRequest,
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryVoidData) -> Unit,
    ) {
        val remote = dependencies.remoteDataSource
        val cache = dependencies.cacheDataSource
        val cipher = cache.rsaHelperProvider

        // The password leaves this method only in encrypted form, like every other field of the
        // post.
        val remoteSource = remote.getAuthorization(
            authorizationRequest = AuthorizationRequestPost(
                uuid = cipher.encrypt(request.uuid),
                userName = cipher.encrypt(request.userName),
                password = cipher.encrypt(request.password),
                xToken = cipher.encrypt(request.xToken),
                signature = cipher.encrypt(request.signature),
            )
        )

        when (remoteSource) {
            is LoginDataSource.SourceValue -> {
                // Decrypt the response, then store the plain access and refresh keys
                remoteSource.data.run {
                    AuthorizationResponse(
                        accessKey = cipher.decrypt(accessKey),
                        refreshKey = cipher.decrypt(refreshKey),
                        accessValidUntil = cipher.decrypt(accessValidUntil)
                    )
                }.also {
                    // Both keys are written before Success is emitted, so a collector reacting to
                    // Success can already read them from preferences.
                    cache.preferenceHelper.apply {
                        setString(
                            "x access pref key",
                            it.accessKey
                        )
                        // The refresh key is stored only here, not by the access request.
                        setString(
                            "x refresh pref key",
                            it.refreshKey
                        )
                    }
                }
                // Unlike the access request, Success follows the preference writes with no delay.
                emitter(LoginRepositoryVoidData.Success)
            }
            is LoginDataSource.SourceError -> {
                emitter(
                    LoginRepositoryVoidData.Error(
                        remoteSource.errorMessage
                    )
                )
            }
            is LoginDataSource.SystemMaintenance -> {
                // Clearing before emitting ensures no keys survive into the logged-out state.
                cache.clearCache()
                emitter(LoginRepositoryVoidData.ForceLogout)
            }
            is LoginDataSource.SessionTimeout -> {
                cache.apply {
                    clearCache()
                }
                emitter(LoginRepositoryVoidData.ForceLogout)
            }
        }
    }
}
