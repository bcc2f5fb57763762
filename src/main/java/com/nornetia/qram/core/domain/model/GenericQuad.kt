/*
 * Holds four values of any types as one value that is compared by content.
 */
package com.nornetia.qram.core.domain.model

data class GenericQuad<A, B, C, D>(val data1: A, val data2: B, val data3: C, val data4: D)
