/*
 * Result of an encrypted call: the raw text response, an encryption failure with no detail, or any
 * other caught exception.
 */
package com.nornetia.qram.core.data.datasource.remote.network

import retrofit2.Response

sealed class EncryptedRemoteResult {
    data class Success(val data: Response<String>) : EncryptedRemoteResult()
    object EncryptionError : EncryptedRemoteResult()
    data class Error(val exception: Exception) : EncryptedRemoteResult()

}
