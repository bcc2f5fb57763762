/*
 * Payload-free result: Success, Error with a message, or ForceLogout. The objects are singletons,
 * so match them with is or ==.
 */
package com.nornetia.qram.core.domain.model

sealed class LoginRepositoryVoidData {
    object Success: LoginRepositoryVoidData()
    data class Error(val msg: String): LoginRepositoryVoidData()
    object ForceLogout: LoginRepositoryVoidData()
}
