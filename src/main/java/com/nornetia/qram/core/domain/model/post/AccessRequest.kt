/*
 * Read-only strings for device details, app and auth versions, token and signature; equality
 * compares every field.
 */
package com.nornetia.qram.core.domain.model.post

data class AccessRequest(
    val uuid: String,
    val appVersion: String,
    val authVersion: String,
    val deviceOs: String,
    val deviceOsVersion: String,
    val deviceModel: String,
    val deviceBrand: String,
    val xToken: String,
    val signature: String
)
