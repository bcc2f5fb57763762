package com.nornetia.qram.core.data.datasource.remote.network

import app.cipher.Cipher2
import app.securestore.GenerateValueUseCase
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import security.hashing.FtaesProvider

/**
 * Runs on the client of EncryptedApiInterface only. Those endpoints answer with the whole envelope
 * encrypted: the body text is the envelope JSON ({"status":..,"message_en":..,"message_id":..,
 * "data":..}) put through the field cipher (Base64 of 256-byte blocks the server made with its
 * private key). The interceptor opens it with the public key and hands Retrofit the envelope text as
 * one JSON string literal, which is what the String-typed endpoints and the lenient Gson converter
 * read; the data sources parse that text themselves.
 *
 * A body that cannot be opened becomes the JSON literal null, so the call succeeds with a null
 * body and PermataServiceHelperImpl.encryptionCall reports EncryptionError. Unsuccessful HTTP
 * responses and empty bodies pass unchanged.
 */
class DecryptInterceptor(
    private val ftaesProvider: FtaesProvider,
    private val generateValue: GenerateValueUseCase
) : Interceptor {

    private val cipher = Cipher2(generateValue)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val text = body.string().trim()
        if (text.isEmpty()) {
            return response.newBuilder().body(text.toResponseBody(body.contentType())).build()
        }
        val envelope = cipher.decrypt(text)
        val content = if (envelope.isEmpty()) "null" else Gson().toJson(envelope)
        return response.newBuilder()
            .body(content.toResponseBody("application/json; charset=UTF-8".toMediaType()))
            .build()
    }
}
