package com.nornetia.qram.core.data.datasource.remote.network

import app.imagecache.UtilityHelper
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.remote.response.RefundResponse
import retrofit2.Response

/**
 * Sorts a Retrofit response by its HTTP outcome. A 2xx response is a Success whatever its body
 * (the data sources read the status inside the envelope); any other HTTP code is an Error whose
 * message is the localized connection error, and for refunds the HTTP code goes along as
 * errorCode. On the encrypted client a 2xx response without a body means DecryptInterceptor could
 * not open it: EncryptionError.
 */
class PermataServiceHelperImpl(private val utilityHelper: UtilityHelper) : PermataServiceHelper {

    private fun httpError(call: Response<*>): Exception =
        Exception(utilityHelper.getString(R.string.connection_error) + " (" + call.code() + ")")

    override suspend fun <T> defaultCall(call: Response<ServiceResult<T>>): RemoteResult<T> =
        if (call.isSuccessful) RemoteResult.Success(call) else RemoteResult.Error(httpError(call))

    override suspend fun <T> defaultListCall(call: Response<ListServiceResult<T>>): RemoteListResult<T> =
        if (call.isSuccessful) RemoteListResult.Success(call) else RemoteListResult.Error(httpError(call))

    override suspend fun defaultVoidCall(call: Response<BaseServiceResult>): RemoteVoidResult =
        if (call.isSuccessful) RemoteVoidResult.Success(call) else RemoteVoidResult.Error(httpError(call))

    override suspend fun defaultRefundCall(call: Response<ServiceResult<RefundResponse>>): RemoteRefundResult =
        if (call.isSuccessful) RemoteRefundResult.Success(call) else RemoteRefundResult.Error(httpError(call), call.code())

    override suspend fun encryptionCall(call: Response<String>): EncryptedRemoteResult = when {
        !call.isSuccessful -> EncryptedRemoteResult.Error(httpError(call))
        call.body() == null -> EncryptedRemoteResult.EncryptionError
        else -> EncryptedRemoteResult.Success(call)
    }
}
