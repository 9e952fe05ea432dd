package com.zoho.invoice.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Whether the receiver holds a value, as [StringUtils.isValid] judges it (text with more than blanks, a non-empty collection, any other set value). */
@OptIn(ExperimentalContracts::class)
fun Any?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return StringUtils.isValid(this)
}
