/*
 * Payload-free result with success, error and forced-logout cases, plus ErrorLoginThreeTime. That
 * case carries its own message, so a when can handle it apart from Error.
 */
package com.nornetia.qram.core.domain.model

sealed class LoginRepositoryErrorThreeTimeVoidData {
    object SuccessWithNothing: LoginRepositoryErrorThreeTimeVoidData()
    data class Error(val msg: String): LoginRepositoryErrorThreeTimeVoidData()
    object ForceLogout: LoginRepositoryErrorThreeTimeVoidData()
    data class ErrorLoginThreeTime(val msg: String): LoginRepositoryErrorThreeTimeVoidData()
}
