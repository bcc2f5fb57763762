/*
 * Gson TypeToken capturing ServiceResult<RefreshAuthorizationResponse>, so parsing gets the
 * payload type, not just the outer envelope class.
 */
package com.nornetia.qram.core.data.datasource.remote

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
import com.nornetia.qram.core.data.datasource.remote.response.RefreshAuthorizationResponse

internal class RefreshAuthorizationConsumeType :
    TypeToken<ServiceResult<RefreshAuthorizationResponse>>()
