/*
 * Exposes an integer status code, implemented per constant by ServiceResponse.
 */
package com.nornetia.qram.core.data.datasource.remote.network

interface StatusCode {
    val statusCode: Int
}
