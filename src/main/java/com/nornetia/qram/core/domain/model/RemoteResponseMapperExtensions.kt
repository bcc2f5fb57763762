/*
 * Builds fresh response copies whose key fields are run through the helper's decrypt, carrying
 * accessValidUntil over unchanged.
 */
package com.nornetia.qram.core.domain.model

import app.cipher.CipherHolder
import app.cipher.Cipher2
import com.nornetia.qram.core.data.datasource.remote.response.AccessResponse
import com.nornetia.qram.core.data.datasource.remote.response.AuthorizationResponse
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse

/**
 * The helper is cast to Cipher2, so any other CipherHolder throws ClassCastException before
 * decrypting.
 */
fun AccessResponse.mapRemoteDecryptAccessResponse(rsaHelper: CipherHolder): AccessResponse {
    return AccessResponse(
        accessKey = (rsaHelper as Cipher2).decrypt(this.accessKey),
        accessValidUntil = this.accessValidUntil
    )
}

/**
 * Decrypts accessKey and refreshKey with the same helper; if either call throws, no object is
 * returned.
 */
fun AuthorizationResponse.mapRemoteDecryptAuthorizationResponse(rsaHelper: CipherHolder): AuthorizationResponse {
    return AuthorizationResponse(
        accessKey = (rsaHelper as Cipher2).decrypt(this.accessKey),
        refreshKey = (rsaHelper as Cipher2).decrypt(this.refreshKey),
        accessValidUntil = this.accessValidUntil
    )
}

/**
 * Same two-key mapping as the authorization variant, for the refresh response type.
 */
fun RefreshAuthorizationResponse.mapRemoteDecryptRefreshAuthorizationResponse(rsaHelper: CipherHolder): RefreshAuthorizationResponse {
    return RefreshAuthorizationResponse(
        accessKey = (rsaHelper as Cipher2).decrypt(this.accessKey),
        refreshKey = (rsaHelper as Cipher2).decrypt(this.refreshKey),
        accessValidUntil = this.accessValidUntil
    )
}
