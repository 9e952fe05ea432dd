package com.zoho.invoice.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date conversions between the server's form (yyyy-MM-dd, the "standard" date) and the organization's display format.
 * A date that can't be read is handed back unchanged by the converters.
 */
object InvoiceDateUtil {

    private const val STANDARD_FORMAT = "yyyy-MM-dd"

    /** The server's date form; read-only use only (SimpleDateFormat is not thread safe). */
    @JvmField
    val dateFormat = SimpleDateFormat(STANDARD_FORMAT, Locale.ENGLISH)

    val isoDateFormat: SimpleDateFormat
        get() = SimpleDateFormat(STANDARD_FORMAT, Locale.ENGLISH)

    /** Today in the server's form. */
    val currentDate: String
        get() = SimpleDateFormat(STANDARD_FORMAT, Locale.ENGLISH).format(Date())

    fun getUserLocale(): Locale = Locale.getDefault()

    private fun parse(date: String?, format: String?): Date? {
        if (date.isNullOrBlank() || format.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(format, if (format == STANDARD_FORMAT) Locale.ENGLISH else getUserLocale()).apply { isLenient = false }.parse(date.trim())
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun convert(date: String?, from: String?, to: String?): String {
        val parsed = parse(date, from) ?: return date.orEmpty()
        return try {
            SimpleDateFormat(to, if (to == STANDARD_FORMAT) Locale.ENGLISH else getUserLocale()).format(parsed)
        } catch (e: IllegalArgumentException) {
            date.orEmpty()
        }
    }

    /** [date] written in [dateFormat] (the organization's format) -> yyyy-MM-dd. */
    fun toStandardDate(date: String?, dateFormat: String?): String = convert(date, dateFormat, STANDARD_FORMAT)

    fun getStandardDate(date: String?, dateFormat: String?): String = toStandardDate(date, dateFormat)

    fun convertToServerFormat(date: String?, dateFormat: String?): String = toStandardDate(date, dateFormat)

    fun convertDate(date: String?, dateFormat: String?): String = toStandardDate(date, dateFormat)

    /** dd/MM/yyyy is the form [formatMillis] writes a picked date in. */
    fun toServerDateFormat(date: String?, dateFormat: String? = "dd/MM/yyyy"): String = toStandardDate(date, dateFormat)

    /** A date picker's pick (UTC millis) as dd/MM/yyyy. */
    fun formatMillis(millis: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)

    /** yyyy-MM-dd -> [date] written in [dateFormat] (the organization's format). */
    fun convertDateFormat(date: String?, dateFormat: String?): String = convert(date, STANDARD_FORMAT, dateFormat)

    fun convertDateFormat(date: String?, fromFormat: String?, toFormat: String?): String = convert(date, fromFormat, toFormat)

    fun formatDate(date: String?, dateFormat: String?): String = convertDateFormat(date, dateFormat)

    /** A server date as list rows show it, e.g. "2024-03-07" -> "07 Mar 2024". */
    fun formatDisplayDate(date: String?): String = convert(date, STANDARD_FORMAT, "dd MMM yyyy")

    /** "2024-3-7" (a picked date) -> "2024-03-07". */
    fun formatApiDate(date: String?): String = convert(date, "yyyy-M-d", STANDARD_FORMAT)

    /** Both dates are written in [dateFormat]; false when either can't be read. */
    fun isFirstDateOnOrAfter(dateFormat: String?, firstDate: String?, secondDate: String?): Boolean {
        val first = parse(firstDate, dateFormat) ?: return false
        val second = parse(secondDate, dateFormat) ?: return false
        return !first.before(second)
    }

    /** Both dates are written in [dateFormat]; false when either can't be read. */
    fun isFirstDateBefore(dateFormat: String?, firstDate: String?, secondDate: String?): Boolean {
        val first = parse(firstDate, dateFormat) ?: return false
        val second = parse(secondDate, dateFormat) ?: return false
        return first.before(second)
    }

    /** A date-picker selection (UTC midnight millis) as yyyy-MM-dd. */
    fun formatMillisAsUtcDate(millis: Long): String =
        SimpleDateFormat(STANDARD_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    fun millisToDateString(millis: Long): String = formatMillisAsUtcDate(millis)

    /** "2024-03-07" -> "Mar" in the user's language; an unreadable date is returned as is. */
    fun getMonthAbbreviation(date: String?): String = convert(date, STANDARD_FORMAT, "MMM")

    /** The first day of this month a year ago, e.g. on 2024-03-07 -> "2023-03-01". */
    fun getPreviousYearSameMonthFirstDay(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat(STANDARD_FORMAT, Locale.ENGLISH).format(calendar.time)
    }

    /** The revenue charts cover the twelve months up to today. */
    fun getFromDate(): String = getPreviousYearSameMonthFirstDay()

    fun getToDate(): String = currentDate
}
