package com.zoho.finance.core.util

import com.zoho.invoice.util.InvoiceDateUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A picked date (the picker's UTC millis) as app.ui.datepicker.DateSelectionHandler turns it into the server's
 * and the user's date text: formatMillis writes it as dd/MM/yyyy, the form the other two read.
 */
object DateUtil {

    fun formatMillis(millis: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)

    /** dd/MM/yyyy -> yyyy-MM-dd. */
    fun toServerDateFormat(date: String?): String = InvoiceDateUtil.toServerDateFormat(date, "dd/MM/yyyy")

    fun convertDateFormat(date: String?, fromFormat: String?, toFormat: String?): String =
        util.DateUtils.convertDateFormat(date, fromFormat, toFormat)
}
