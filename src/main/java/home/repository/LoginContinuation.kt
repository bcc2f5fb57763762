/*
 * Logs a user in and publishes the outcome on the flow. All eight request fields are encrypted
 * with the cached Cipher2, the post goes to the login remote source, and the reply selects one
 * branch. Only a SourceValue reply writes local state: its profile fields are decrypted and stored
 * in preferences before Success is emitted. Maintenance, session timeout and access-key errors all
 * clear the cache and force a logout; the other replies are passed on unchanged, with the server
 * message where they carry one.
 */
package home.repository

import app.home.remote.LoginRemoteSource
import app.prefs.PreferenceStore
import com.nornetia.qram.core.data.datasource.model.LoginCompleteDataSource
import com.nornetia.qram.core.data.datasource.remote.post.LoginRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.LoginResponse
import com.nornetia.qram.core.domain.model.LoginRepositoryCompleteVoidData
import com.nornetia.qram.core.domain.model.post.LoginRequest
import app.cipher.Cipher2
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeRepository.login(
    loginRequest: LoginRequest,
    flow: FlowCollector<LoginRepositoryCompleteVoidData>
) {
    val request = loginRequest
    val rsaHelper = this.cacheDataSource.rsaHelperProvider as Cipher2

    // Both random values and the captcha answer are encrypted like the credentials, so the server
    // receives no field in plain form.
    val postRequest = LoginRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.userName),
        rsaHelper.encrypt(request.password),
        rsaHelper.encrypt(request.clientRand),
        rsaHelper.encrypt(request.serverRand),
        rsaHelper.encrypt(request.captchaCode),
        rsaHelper.encrypt(request.accessKey),
        rsaHelper.encrypt(request.signature)
    )

    val remoteSource = this.remoteDataSource as LoginRemoteSource
    val loginDataSource = remoteSource.getLogin(postRequest)

    when (loginDataSource) {
        is LoginCompleteDataSource.SourceValue -> {
            // Decrypt the returned profile and store it in the preferences
            val response = loginDataSource.data as LoginResponse
            // This is the same provider used to encrypt the request, now used to decrypt the three
            // profile fields of the reply.
            val responseHelper = this.cacheDataSource.rsaHelperProvider as Cipher2
            val loginResponse = LoginResponse(
                responseHelper.decrypt(response.userName),
                responseHelper.decrypt(response.name),
                responseHelper.decrypt(response.role)
            )
            val preferenceHelper: PreferenceStore = this.cacheDataSource.preferenceHelper
            // These literal keys must match exactly wherever the profile is read back, or the
            // reader will not find the stored values.
            preferenceHelper.setString("profile pref name key", loginResponse.name)
            preferenceHelper.setString("profile pref userName key", loginResponse.userName)
            preferenceHelper.setString("profile pref role key", loginResponse.role)
            // Success comes only after all three values are stored, so a collector reading
            // preferences on Success sees the new profile.
            flow.emit(LoginRepositoryCompleteVoidData.Success)
        }

        is LoginCompleteDataSource.SourceError -> {
            flow.emit(
                LoginRepositoryCompleteVoidData.Error(
                    loginDataSource.errorMessage
                )
            )
        }

        is LoginCompleteDataSource.RefreshToken -> {
            // A refresh-token reply is passed straight through; nothing is cleared or stored here.
            flow.emit(
                LoginRepositoryCompleteVoidData.RefreshToken
            )
        }

        is LoginCompleteDataSource.SystemMaintenance -> {
            this.cacheDataSource.clearCache()
            flow.emit(
                LoginRepositoryCompleteVoidData.ForceLogout
            )
        }

        is LoginCompleteDataSource.SessionTimeout -> {
            // Session timeout is handled exactly as maintenance: the cache is cleared, then the
            // user is forced out.
            this.cacheDataSource.clearCache()
            flow.emit(
                LoginRepositoryCompleteVoidData.ForceLogout
            )
        }

        is LoginCompleteDataSource.ErrorLoginThreeTime -> {
            flow.emit(
                LoginRepositoryCompleteVoidData.ErrorLoginThreeTime(
                    loginDataSource.errorMessage
                )
            )
        }

        is LoginCompleteDataSource.AlreadyLogin -> {
            // AlreadyLogin keeps the server's message so the collector can show it.
            flow.emit(
                LoginRepositoryCompleteVoidData.AlreadyLogin(
                    loginDataSource.errorMessage
                )
            )
        }

        is LoginCompleteDataSource.ForceChangePassword -> {
            // No profile is stored on this path, because only the SourceValue branch writes
            // preferences.
            flow.emit(
                LoginRepositoryCompleteVoidData.ForceChangePassword
            )
        }

        // ErrorAccessKey is matched without is, so it is a single object; it also clears the cache
        // before forcing a logout.
        LoginCompleteDataSource.ErrorAccessKey -> {
            this.cacheDataSource.clearCache()
            flow.emit(
                LoginRepositoryCompleteVoidData.ForceLogout
            )
        }
    }
}
