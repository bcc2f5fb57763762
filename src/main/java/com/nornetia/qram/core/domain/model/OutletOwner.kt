/*
 * Pairs a rule string with an outlet that may be null.
 */
package com.nornetia.qram.core.domain.model

import com.nornetia.qram.core.domain.model.response.OutletList

data class OutletOwner(
    val rule: String,
    val data: OutletList?
)
