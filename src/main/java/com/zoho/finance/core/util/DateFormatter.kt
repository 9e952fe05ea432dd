package com.zoho.finance.core.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates from one pattern to another. */
object DateFormatter {
    /** [date] in [from] shown in [to]; a date that isn't in [from] comes back as it is. */
    fun format(date: String?, from: String, to: String): String = try {
        SimpleDateFormat(to, Locale.getDefault()).format(SimpleDateFormat(from, Locale.getDefault()).parse(date.orEmpty())!!)
    } catch (e: Exception) {
        date.orEmpty()
    }
}
