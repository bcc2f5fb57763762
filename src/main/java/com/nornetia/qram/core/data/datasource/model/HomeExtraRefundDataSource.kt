/*
 * The outcome of a call, with seven cases: a nullable value, four fixed states, and two error
 * cases that carry a message. All the non-value cases are typed Nothing.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class HomeExtraRefundDataSource<out T> {
    data class SourceValue<T>(val data: T?): HomeExtraRefundDataSource<T>()
    object ErrorAccessKey: HomeExtraRefundDataSource<Nothing>()
    /**
     * This is the only case that also carries a numeric code beside its message.
     */
    data class SourceError(val errorMessage: String, val errorCode: Int): HomeExtraRefundDataSource<Nothing>()
    object RefreshToken: HomeExtraRefundDataSource<Nothing>()
    object SessionTimeout: HomeExtraRefundDataSource<Nothing>()
    object SystemMaintenance: HomeExtraRefundDataSource<Nothing>()
    data class InvalidAuthority(val errorMessage: String): HomeExtraRefundDataSource<Nothing>()
}
