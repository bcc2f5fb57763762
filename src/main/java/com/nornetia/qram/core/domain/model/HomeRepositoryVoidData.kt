package com.nornetia.qram.core.domain.model

/**
 * Outcome of a home-side call that returns nothing (validate or change password).
 */
sealed class HomeRepositoryVoidData {
    object SuccessWithNothing : HomeRepositoryVoidData()
    object RefreshToken : HomeRepositoryVoidData()
    object ForceLogout : HomeRepositoryVoidData()
    data class Error(val msg: String) : HomeRepositoryVoidData()
}
