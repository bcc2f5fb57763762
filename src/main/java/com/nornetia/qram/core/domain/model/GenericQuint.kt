/*
 * Holds five values of any types as one value that is compared by content.
 */
package com.nornetia.qram.core.domain.model

data class GenericQuint<A, B, C, D, E>(val data1: A, val data2: B, val data3: C, val data4: D, val data5: E)
