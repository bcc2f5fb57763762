/*
 * An empty Gson TypeToken subclass whose type argument is Any.
 */
package com.nornetia.qram.util

import com.google.gson.reflect.TypeToken

class FromJsonHelper1 : TypeToken<Any>()
