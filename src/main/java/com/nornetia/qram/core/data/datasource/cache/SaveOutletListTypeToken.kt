/*
 * Captures the same List<OutletListResponse> type as OutletListTypeToken, as a separate class for
 * Gson.
 */
package com.nornetia.qram.core.data.datasource.cache

import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse

class SaveOutletListTypeToken: TypeToken<List<OutletListResponse>>()
