/*
 * Declares the Retrofit POST endpoints for access, authorization, login, captcha, and the
 * forgot-ID and forgot-password flows. Each suspend call returns Response<String>, so the body
 * stays raw text. The caller then turns that text into a typed result itself, such as the
 * ServiceResult or BaseServiceResult shapes that the ConsumeType tokens describe.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import com.nornetia.qram.core.data.datasource.remote.post.AccessRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.AuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.CaptchaRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdOtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotIdRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ForgotPassRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.LoginRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.OtpRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.RefreshAuthorizationRequestPost
import com.nornetia.qram.core.data.datasource.remote.post.ValidateOtpRequestPost
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EncryptedApiInterface {
    /**
     * The path is mobile-api/v2/get-access. Because the body is text, a null or malformed payload
     * only shows up when the caller parses it.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getAccess)
    suspend fun postGetAccess(@Body data: AccessRequestPost): Response<String>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getAuthorization)
    suspend fun postGetAuthorization(@Body data: AuthorizationRequestPost): Response<String>

    /**
     * Maps to /v2/refresh-authorization, which is a separate endpoint from the get-authorization
     * call above.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getRefreshAuthorization)
    suspend fun postGetRefreshAuthorization(@Body data: RefreshAuthorizationRequestPost): Response<String>


    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getLogin)
    suspend fun postGetLogin(@Body data: LoginRequestPost): Response<String>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getCaptcha)
    suspend fun postGetCaptcha(@Body data: CaptchaRequestPost): Response<String>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getForgotPassword)
    suspend fun postGetForgotPassword(@Body data: ForgotPassRequestPost): Response<String>

    /**
     * getForgotId maps to forgot-user-id, and the OTP call below maps to forgot-user-id-2.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getForgotId)
    suspend fun postGetForgotID(@Body data: ForgotIdRequestPost): Response<String>

    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getForgotOtpId)
    suspend fun postGetForgotIdOtp(@Body data: ForgotIdOtpRequestPost): Response<String>

    /**
     * Despite the constant's name, getOtp points to forgot-password-2.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getOtp)
    suspend fun postGetOtp(@Body data: OtpRequestPost): Response<String>

    /**
     * getValidateOtp points to forgot-password-1-5, which sits between steps 1 and 2 by path
     * numbering.
     */
    @POST(ApiConstant.baseUrlAddedValue + ApiConstant.getValidateOtp)
    suspend fun postGetValidateOtp(@Body data: ValidateOtpRequestPost): Response<String>
}
