package com.zoho.invoice.util

/** The text checks of StringUtils under the names some screens use. */
object StringUtil {
    /** No value: null, empty or only blanks. */
    fun isEmptyValue(value: String?): Boolean = !StringUtils.hasValue(value)

    fun isNullOrEmpty(value: String?): Boolean = StringUtils.isNullOrEmpty(value)
}
