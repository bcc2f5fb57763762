/*
 * Gson TypeToken that captures ServiceResult<CaptchaResponse>, so the generic type survives
 * erasure when a captcha reply is parsed.
 */
package com.nornetia.qram.core.data.datasource.remote

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.network.ServiceResult
import com.nornetia.qram.core.data.datasource.remote.response.CaptchaResponse

internal class CaptchaConsumeType : TypeToken<ServiceResult<CaptchaResponse>>()
