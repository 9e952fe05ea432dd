package com.zoho.invoice.util

import java.math.BigDecimal

/** The amount this text spells; text that is no number reads as zero. */
fun String?.parseDecimal(): BigDecimal = StringUtils.toBigDecimal(this)

/** This amount, zero when there is none. */
fun BigDecimal?.toDecimal(): BigDecimal = this ?: BigDecimal.ZERO
