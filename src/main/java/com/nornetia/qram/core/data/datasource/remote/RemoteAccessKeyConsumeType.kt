/*
 * Gson TypeToken holding ServiceResult<AccessResponse> so the nested payload type is known during
 * parsing.
 */
package com.nornetia.qram.core.data.datasource.remote

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
import com.nornetia.qram.core.data.datasource.remote.response.AccessResponse

internal class RemoteAccessKeyConsumeType: TypeToken<ServiceResult<AccessResponse>>()
