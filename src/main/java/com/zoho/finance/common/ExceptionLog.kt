package com.zoho.finance.common

import com.zoho.apptics.crash.AppticsNonFatals
import org.json.JSONObject

/** Reports this caught exception as a non-fatal, with the given details, when diagnostics are permitted. */
fun Throwable.log(params: JSONObject?) {
    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
        AppticsNonFatals.a(this, params)
    }
}
