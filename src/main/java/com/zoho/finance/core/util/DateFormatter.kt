package com.zoho.finance.core.util

import util.DateUtils

/** Dates from one pattern to another. */
object DateFormatter {
    /** [date] in [from] shown in [to]; a date that isn't in [from] comes back as it is (DateUtils.convertDateFormat). */
    fun format(date: String?, from: String, to: String): String = DateUtils.convertDateFormat(date, from, to)
}
