package app.home.remote

import com.nornetia.qram.core.data.datasource.model.LoginDataSource
import com.nornetia.qram.core.data.datasource.model.LoginVoidDataSource
import com.nornetia.qram.core.data.datasource.remote.post.AccessRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.AuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ValidateOtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.AccessResponse
import com.nornetia.qram.core.data.datasource.remote.response.AuthorizationResponse

/**
 * The login side's remote calls (before login, on the encrypted client); LoginRemoteSource
 * implements them. The other login calls are reached on LoginRemoteSource itself.
 */
interface RemoteHomeDataSource {
    suspend fun getAccess(accessRequest: AccessRequestPost): LoginDataSource<AccessResponse>
    suspend fun getAuthorization(authorizationRequest: AuthorizationRequestPost): LoginDataSource<AuthorizationResponse>
    suspend fun getOtp(otpRequest: OtpRequestPost): LoginVoidDataSource
    suspend fun validateOtp(validateOtpRequest: ValidateOtpRequestPost): LoginVoidDataSource
}

/**
 * Envelope without data, named by the consume type of the call it answers; the type argument only
 * names the call.
 */
@Suppress("unused")
typealias BaseServiceResult<T> = com.nornetia.qram.core.data.datasource.remote.network.BaseServiceResult
