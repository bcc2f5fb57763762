/*
 * Sealed result of a register call: success with no payload, an error message, or a forced logout.
 */
package com.nornetia.qram.core.domain.model

sealed class HomeRepositoryRegisterData {
    object SuccessWithNothing: HomeRepositoryRegisterData()
    data class Error(val msg: String): HomeRepositoryRegisterData()
    object ForceLogout: HomeRepositoryRegisterData()
}
