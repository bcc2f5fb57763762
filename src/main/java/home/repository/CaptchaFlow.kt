/*
 * Fetches a captcha and reports the outcome as one LoginRepositoryData emission. Each field of the
 * domain request is RSA-encrypted into a CaptchaRequestPost and sent through the remote source. On
 * success the server random value is decrypted and stored in preferences together with the client
 * random. The image and the decrypted value are then mapped to the Captcha domain model. Errors
 * pass the source's message through, while session timeout and maintenance both end in
 * ForceLogout.
 */
package home.repository

import kotlinx.coroutines.flow.FlowCollector
import app.home.remote.LoginRemoteSource
import com.nornetia.qram.core.data.datasource.model.LoginDataSource
import com.nornetia.qram.core.data.datasource.remote.post.CaptchaRequestPost
import com.nornetia.qram.core.data.datasource.remote.response.CaptchaResponse
import com.nornetia.qram.core.domain.model.LoginRepositoryData
import com.nornetia.qram.core.domain.model.mapSingleItemToDomain
import com.nornetia.qram.core.domain.model.post.CaptchaRequest
import com.nornetia.qram.core.domain.model.response.Captcha

internal suspend fun FlowCollector<LoginRepositoryData<*>>.
captchaFlow(dependencies: LoginRepository, request: CaptchaRequest) {
    // The cast throws ClassCastException if the repository holds any other remote source type.
    val remote = dependencies.remoteDataSource as LoginRemoteSource
    val cache = dependencies.cacheDataSource
    val rsaHelper = cache.rsaHelperProvider

    val requestPost = CaptchaRequestPost(
        rsaHelper.encrypt(request.uuid),
        rsaHelper.encrypt(request.clientRand),
        rsaHelper.encrypt(request.xToken),
        rsaHelper.encrypt(request.signature)
    )

    when(val response = remote.getCaptcha(requestPost)){
        is LoginDataSource.SourceValue -> {
            val value = response.data
            /*DECRYPT FROM BACKEND*/
            val serverRand = rsaHelper.decrypt(value.serverRand)

            /** MAPPING DOMAIN*/
            val mappingData = CaptchaResponse(value.img, serverRand)
            // Both random values are saved under fixed preference keys before the emit, the server
            // one in decrypted form and the client one as sent in the request.
            cache.preferenceHelper.setString("random server key pass", mappingData.serverRand)
            cache.preferenceHelper.setString("random client key pass", request.clientRand)

            val data: Captcha = mappingData.mapSingleItemToDomain()
            emit(LoginRepositoryData.Success(data))
        }
        is LoginDataSource.SourceError -> {
            emit(
                LoginRepositoryData.Error(response.errorMessage)
            )
        }
        is LoginDataSource.SessionTimeout -> {
            emit(LoginRepositoryData.ForceLogout)
        }
        is LoginDataSource.SystemMaintenance -> {
            emit(LoginRepositoryData.ForceLogout)
        }
    }
}
