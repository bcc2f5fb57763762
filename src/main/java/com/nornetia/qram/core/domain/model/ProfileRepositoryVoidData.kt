/*
 * A closed set of outcomes: three singletons and an Error carrying a message, so a when over it
 * can be exhaustive.
 */
package com.nornetia.qram.core.domain.model

sealed class ProfileRepositoryVoidData {
    object RefreshToken : ProfileRepositoryVoidData()
    object ForceLogout : ProfileRepositoryVoidData()
    data class Error(val msg: String) : ProfileRepositoryVoidData()
    object SuccessWithNothing : ProfileRepositoryVoidData()
}
