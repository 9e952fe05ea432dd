package com.zoho.invoice.util

import com.zoho.finance.util.DebugLog

/** Writes this text to the debug log. */
fun String.debug() = DebugLog.log(this)
