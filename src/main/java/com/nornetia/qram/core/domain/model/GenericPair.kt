/*
 * Holds two values of any types as one value that is compared by content.
 */
package com.nornetia.qram.core.domain.model

data class GenericPair<A,B> (val data1: A, val data2: B)
