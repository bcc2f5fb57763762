/*
 * Captures the generic type Map<String, List<String>> as a Gson TypeToken, so that the type is
 * kept at runtime.
 */
package com.nornetia.qram.core.di

import com.google.gson.reflect.TypeToken

private class StringListMapTypeToken: TypeToken<Map<String, List<String>>>()
