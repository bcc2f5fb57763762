/*
 * Captures the generic type List<OutletListResponse> at runtime so Gson can parse such lists.
 */
package com.nornetia.qram.core.data.datasource.cache

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse

class OutletListTypeToken: TypeToken<List<OutletListResponse>>()
