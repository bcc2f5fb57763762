/*
 * Gson TypeToken that keeps the full ServiceResult<LoginResponse> type at runtime, which a plain
 * class literal would lose to erasure.
 */
package com.nornetia.qram.core.data.datasource.remote

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
import com.nornetia.qram.core.data.datasource.remote.response.LoginResponse

internal class LoginDataConsumeType : TypeToken<ServiceResult<LoginResponse>>()
