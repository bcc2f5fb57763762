/*
 * Offers only two payload-free outcomes, ForceLogout and SuccessWithNothing, each a singleton.
 */
package com.nornetia.qram.core.domain.model

sealed class HomeRepositoryRefreshTokenData {
    object ForceLogout: HomeRepositoryRefreshTokenData()
    object SuccessWithNothing: HomeRepositoryRefreshTokenData()
}
