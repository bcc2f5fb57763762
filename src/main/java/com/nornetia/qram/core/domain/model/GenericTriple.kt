/*
 * Holds three values of any types as one value that is compared by content.
 */
package com.nornetia.qram.core.domain.model

data class GenericTriple<A,B,C> (val data1: A, val data2: B, val data3: C)
