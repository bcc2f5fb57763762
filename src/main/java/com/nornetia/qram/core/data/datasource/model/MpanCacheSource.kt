/*
 * Two-case result: Success holding the value, or Error holding a message.
 */
package com.nornetia.qram.core.data.datasource.model

sealed class MpanCacheSource<out T> {
    data class Success<out T>(val data: T) : MpanCacheSource<T>()
    data class Error(val errorMessage: String): MpanCacheSource<Nothing>()

}
