/*
 * Holds the endpoint path strings for the service. Each path is joined to baseUrlAddedValue inside
 * the Retrofit @POST annotations, so every entry must stay a compile-time constant. Two entries
 * are full help-page addresses rather than paths, and neither interface here uses them.
 */
package com.nornetia.qram.core.data.datasource.remote.network

object ApiConstant {
    /**
     * The prefix has no slash at either end, while every path below starts with one, so getLogin
     * yields mobile-api/v2/login. Retrofit resolves that relative URL against its base URL.
     */
    const val baseUrlAddedValue = "mobile-api"

    const val getAccess = "/v2/get-access"
    const val getAuthorization = "/v2/get-authorization"
    const val getRefreshAuthorization = "/v2/refresh-authorization"
    const val pusatBantuanInd = "https://www.bank.example/id/digital-channel/qr/pusat-bantuan-merchant"
    const val pusatBantuanEn = "https://www.bank.example/en/digital-channel/qr/pusat-bantuan-merchant"

    const val getCaptcha = "/v2/get-captcha"

    const val getLogin = "/v2/login"
    const val getLogout = "/v2/logout"
    const val registerFcm = "/v2/register-fcm"

    const val getForgotId = "/v2/forgot-user-id"
    const val getForgotOtpId = "/v2/forgot-user-id-2"
    const val getForgotPassword = "/v2/forgot-password-1"
    /**
     * These names do not follow the path order: getOtp maps to step 2 and getValidateOtp to step
     * 1-5.
     */
    const val getOtp = "/v2/forgot-password-2"
    const val getValidateOtp = "/v2/forgot-password-1-5"
    const val getValidatePassword = "/v2/validate-password"
    const val getChangePassword = "/v2/change-password"

    const val getNotification = "/v2/get-notification"

    const val getQrString = "/v2/generate-qr"
    const val getOutletList = "/v2/get-outlet-list"
    const val getOutletDetail = "/v2/get-outlet-detail"


    const val getTransactionList = "/v2/get-transaction-list"
    const val getTransactionDetail = "/v2/get-transaction-detail"
    const val getTransactionSummary = "/v2/get-transaction-summary"
    const val refund = "/v2/refund"
}
