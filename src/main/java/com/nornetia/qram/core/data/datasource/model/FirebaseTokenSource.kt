/*
 * A result holding either a value, which may be null, or an error message.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class FirebaseTokenSource<out T> {
    data class Value<T>(val data: T?): FirebaseTokenSource<T>()
    data class SourceError(val errorMessage: String): FirebaseTokenSource<Nothing>()
}
