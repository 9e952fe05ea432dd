/*
 * Turns a Gson element into text: numbers become plain decimals, other primitives their string
 * value, and arrays and objects JSON text. When conversion throws and the app delegate has
 * analytics enabled, the error is recorded as a non-fatal, and the code falls back to the raw form
 * or null.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.gson.JsonElement
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import java.math.BigDecimal
import java.math.BigInteger

fun JsonElement.toPlainString(): String? {
    try {
        if (isJsonPrimitive && asJsonPrimitive.isNumber) {
            // Numbers are written without exponent and without trailing zeros
            val bd = asBigDecimal
            // Zero is rebuilt with scale 0, so 0.000 prints as "0"; otherwise 1.2300 prints as
            // "1.23" and 1E+3 prints as "1000".
            val stripped = if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()
            return stripped.toPlainString()
        }
        return toRawString()
    } catch (e: Exception) {
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
        }
        return toRawString()
    }
}

fun JsonElement.toRawString(): String? {
    try {
        return if (isJsonPrimitive) asString else toString()
    } catch (e: Exception) {
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
        }
        return null
    }
}
