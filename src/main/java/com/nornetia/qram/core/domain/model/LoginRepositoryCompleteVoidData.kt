/*
 * Sealed login outcome with no success payload. Three cases carry a message: Error, AlreadyLogin
 * and ErrorLoginThreeTime. The other four are singleton objects.
 */
package com.nornetia.qram.core.domain.model

/**
 * Adding a subclass makes every exhaustive when over this type fail to compile until the new case
 * is handled.
 */
sealed class LoginRepositoryCompleteVoidData {
    object Success: LoginRepositoryCompleteVoidData()
    data class Error(val msg: String): LoginRepositoryCompleteVoidData()
    object ForceChangePassword: LoginRepositoryCompleteVoidData()
    object ForceLogout: LoginRepositoryCompleteVoidData()
    object RefreshToken: LoginRepositoryCompleteVoidData()
    data class AlreadyLogin(val msg: String): LoginRepositoryCompleteVoidData()
    data class ErrorLoginThreeTime(val msg: String): LoginRepositoryCompleteVoidData()
}
