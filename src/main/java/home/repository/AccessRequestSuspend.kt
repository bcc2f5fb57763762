/*
 * Sends an access request with every field encrypted by the cache's rsaHelperProvider, then turns
 * the remote result into a LoginRepositoryVoidData passed to the caller's emitter. On a value, the
 * returned fields are decrypted and the access key is saved to preferences before Success is
 * emitted. A source error forwards its message. Maintenance and session timeout both clear the
 * cache and emit ForceLogout.
 */
package home.repository

import com.nornetia.qram.core.data.datasource.model.LoginDataSource
import com.nornetia.qram.core.data.datasource.remote.post.AccessRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.AccessResponse
import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData
import com.nornetia.qram.core.domain.model.post.AccessRequest
import kotlinx.coroutines.delay

internal class AccessRequestSuspend(
    private val dependencies: HomeRepository,
    private val request: AccessRequest,
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryVoidData) -> Unit,
    ) {
        val remote = dependencies.remoteDataSource
        val cache = dependencies.cacheDataSource
        val cipher = cache.rsaHelperProvider

        // Each field is encrypted on its own, so no plain value goes into the post; a new request
        // field must also be wrapped in cipher.encrypt here.
        val remoteSource = remote.getAccess(
            accessRequest = AccessRequestPost(
                uuid = cipher.encrypt(request.uuid),
                appVersion = cipher.encrypt(request.appVersion),
                authVersion = cipher.encrypt(request.authVersion),
                deviceOs = cipher.encrypt(request.deviceOs),
                deviceOsVersion = cipher.encrypt(request.deviceOsVersion),
                deviceModel = cipher.encrypt(request.deviceModel),
                deviceBrand = cipher.encrypt(request.deviceBrand),
                xToken = cipher.encrypt(request.xToken),
                signature = cipher.encrypt(request.signature)
            )
        )

        when (remoteSource) {
            is LoginDataSource.SourceValue -> {
                // Decrypt the response, then store the plain access key
                remoteSource.data.run {
                    AccessResponse(
                        accessKey = cipher.decrypt(accessKey),
                        accessValidUntil = cipher.decrypt(accessValidUntil)
                    )
                }.also {
                    // Only accessKey is persisted, under the same preference key that
                    // AuthorizationRequestSuspend writes, so a later access request replaces the
                    // key stored at authorization.
                    cache.preferenceHelper.apply {
                        setString(
                            "x access pref key",
                            it.accessKey
                        )
                    }
                }
                // This 100 ms pause happens only on the success path; the other branches emit at
                // once.
                delay(100)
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
                // The cache is cleared before ForceLogout is emitted, so anything reacting to the
                // logout finds nothing stored.
                cache.clearCache()
                emitter(LoginRepositoryVoidData.ForceLogout)
            }
            is LoginDataSource.SessionTimeout -> {
                // This has the same effect as the maintenance branch: clear the cache, then force
                // a logout.
                cache.apply {
                    clearCache()
                }
                emitter(LoginRepositoryVoidData.ForceLogout)
            }
        }
    }
}
