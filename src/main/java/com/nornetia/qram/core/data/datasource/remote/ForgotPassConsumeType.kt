/*
 * Gson TypeToken whose target is the plain BaseServiceResult envelope, without payload.
 */
package com.nornetia.qram.core.data.datasource.remote

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.network.BaseServiceResult

internal class ForgotPassConsumeType : TypeToken<BaseServiceResult>()
