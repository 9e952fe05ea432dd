package com.zoho.finance.util

import com.zoho.finance.common.BaseAppDelegate

/** Debug messages of the app, to the device log under one tag. */
object DebugLog {
    fun log(message: String) = BaseAppDelegate.logDebug("DebugLog", message)
}
