package com.zoho.invoice.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.compose.foundation.layout.CountryMobileCode
import androidx.core.content.ContextCompat
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.ErrorObj
import com.zoho.zsm.R
import java.io.Serializable
import java.math.BigDecimal
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object StringUtils {

    /** The serializable extra [key] of [intent] as a [T]; null when it is absent or of another type. */
    inline fun <reified T : Serializable> getSerializableExtraCompat(intent: Intent, key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, T::class.java)
        else @Suppress("DEPRECATION") (intent.getSerializableExtra(key) as? T)

    /** A list column slot without a column: no key, or a blank one. */
    fun isListColumnDetailsEmpty(key: String?): Boolean = key.isNullOrBlank()

    /**
     * Locale.US always gives '.' as the decimal separator. The pattern keeps at most six
     * fractional digits and drops trailing zeros, e.g. 12.50 -> "12.5" and 3.0 -> "3".
     */
    val decimalFormat = (((NumberFormat.getNumberInstance(Locale.US)) as DecimalFormat)).apply {
        this.isDecimalSeparatorAlwaysShown = false
        this.applyPattern("##.######")
    }

    fun containsMatch(list: Collection<String>?, predicate: (String) -> Boolean): Boolean {
        return list?.firstOrNull(predicate) != null
    }

    fun splitPhoneNumber(
        phoneNumber: String?,
        countryCodes: ArrayList<Country>? = null
    ): Pair<String, String> {

        if (phoneNumber.isNullOrBlank()) {
            return Pair("", "")
        }

        // Without a leading '+', the number has no country code and only the cleaned number is
        // returned.
        if (!phoneNumber.startsWith("+")) {
            return Pair("", removeSpecialChars(phoneNumber))
        }

        // The '+' is put back so the result can match codes that start with '+'.
        val cleaned = "+" + removeSpecialChars(phoneNumber)

        // Longer codes are tried first, so a longer code such as "+1242" wins over "+1", which it
        // also starts with.
        val validCode = countryCodes
            ?.asSequence()
            ?.mapNotNull(CountryMobileCode(1))
            ?.sortedByDescending { it.length }
            ?.firstOrNull { cleaned.startsWith(it) }

        return if (validCode != null) {
            Pair(validCode, cleaned.removePrefix(validCode))
        } else {
            // When no known code matches, the whole number goes in the second part without the
            // '+'.
            Pair("", cleaned.removePrefix("+"))
        }
    }

    fun removeSpecialChars(input: String): String {
        return RegexUtil.nonDigitRegex.replace(input, "")
    }

    /** An amount typed or stored as text, in the number format; none gives an empty text. */
    fun formatAmount(amount: String?): String = if (amount == null) "" else formatNumber(amount)

    fun formatNumber(value: Any?): String {
        if (value != null && isValidNumber(value)) {
            return when (value) {
                is String -> decimalFormat.format(value.toDouble())
                is Double -> decimalFormat.format(value)
                is Int -> decimalFormat.format(value.toDouble())
                else -> decimalFormat.format(value.toString().toDouble())
            }
        }
        // Invalid input is returned unformatted, and null yields "null".
        return value.toString()
    }

    fun highlightSearchText(context: Context, searchText: String, inputText: String): SpannableString {
        if(hasText(searchText)){
            val spannableString = SpannableString(inputText)
            // Matching is case-sensitive. Each search resumes after the previous match, so
            // highlighted matches never overlap.
            var startIndex = inputText.indexOf(searchText)
            while (startIndex != -1) {
                spannableString.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.zb_category_search_color)), startIndex, startIndex + searchText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                startIndex = inputText.indexOf(searchText, startIndex + searchText.length)
            }
            return spannableString
        }
        return SpannableString(inputText)
    }

    fun findIndex(list: ArrayList<*>,predicate: (Any?) -> Boolean): Int {
        val index = list.indexOfFirst { predicate(it) }
        // No match falls back to 0, which looks the same as a match at the first position.
        return if (index == -1) 0 else index
    }

    fun <T> findIndexOrNull(list: List<T>?, predicate: (T) -> Boolean): Int? {
        return list?.indexOfFirst(predicate)?.takeIf { it != -1 }
    }

    fun hasText(text: String?): Boolean {
        return !text.isNullOrBlank()
    }

    @JvmName("hasTextOf")
    fun String?.hasText(): Boolean = hasText(this)

    /** An entity name as it reads inside a sentence ("Sales Order" -> "sales order"). */
    /** A word quoted inside a sentence, such as an action's name in a confirmation message. */
    fun formatInlineText(text: String): String = "\"" + text + "\""

    fun formatEntityName(name: String): String = name.lowercase(java.util.Locale.getDefault())

    /** Text that reads as a number: digits, with one decimal point where [allowDecimal]. */
    fun isNumeric(value: String?, allowDecimal: Boolean = true): Boolean =
        !value.isNullOrEmpty() && value.matches(Regex(if (allowDecimal) "-?(\\d+\\.?\\d*|\\.\\d+)" else "-?\\d+"))

    /** A list column placed in a slot: its position is set. */
    fun isValidPosition(position: String?): Boolean = !position.isNullOrEmpty()

    /** A column list with at least one column. */
    @OptIn(ExperimentalContracts::class)
    fun hasColumns(columns: List<*>?): Boolean {
        contract { returns(true) implies (columns != null) }
        return !columns.isNullOrEmpty()
    }

    /** Text worth showing: not empty, not blank. */
    fun isValidText(text: String?): Boolean = hasText(text)

    /** A value that was set: not empty, not blank and not the text "null". */
    fun isValidString(value: String?): Boolean = hasText(value) && value != "null"

    // Text, collections and maps count when they hold something; any other value when it is set.
    fun isNotEmpty(value: Any?): Boolean {
        return when (value) {
            null -> false
            is CharSequence -> value.isNotEmpty()
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            else -> true
        }
    }

    fun isNullOrEmpty(value: Any?): Boolean {
        return !isNotEmpty(value)
    }

    fun isNotNullOrEmpty(value: Any?): Boolean = isNotEmpty(value)

    fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

    fun hasValue(value: Any?): Boolean {
        return if (value is CharSequence) value.isNotBlank() else isNotEmpty(value)
    }

    fun hasValue(value: Any?, requireNonZero: Boolean): Boolean {
        return isValidNumber(value, requireNonZero)
    }

    fun isNotEmptyCollection(collection: Collection<*>?): Boolean {
        return collection != null && collection.isNotEmpty()
    }

    /** A list (or other collection) with at least one item. */
    fun hasItems(value: Any?): Boolean = (value as? Collection<*>)?.isNotEmpty() == true

    /** A list (or other collection, map or text) that holds something; true means it is not null. */
    @OptIn(ExperimentalContracts::class)
    fun isValidList(list: Any?): Boolean {
        contract { returns(true) implies (list != null) }
        return isNotEmpty(list)
    }

    /** The same test as [isValidList]. */
    @OptIn(ExperimentalContracts::class)
    fun isNotEmptyList(list: Any?): Boolean {
        contract { returns(true) implies (list != null) }
        return isNotEmpty(list)
    }

    /** Text that holds more than blanks; true means it is not null. */
    @OptIn(ExperimentalContracts::class)
    fun isNotNullOrBlank(text: String?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrBlank()
    }

    /** Text with at least one character; true means it is not null. */
    @OptIn(ExperimentalContracts::class)
    fun isNotEmptyString(text: String?): Boolean {
        contract { returns(true) implies (text != null) }
        return !text.isNullOrEmpty()
    }

    /** A value that was given: text that holds more than blanks, a collection with items, any other value that is set. */
    @OptIn(ExperimentalContracts::class)
    fun isValid(value: Any?): Boolean {
        contract { returns(true) implies (value != null) }
        return hasValue(value)
    }

    /** Text that reads as a JSON object or array. */
    fun isJSONString(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        return try {
            org.json.JSONTokener(text).nextValue().let { it is org.json.JSONObject || it is org.json.JSONArray }
        } catch (e: org.json.JSONException) {
            false
        }
    }

    /** A quantity without trailing zeros (12.50 -> "12.5", 3.0 -> "3"); "" when there is none. */
    fun formatQuantity(quantity: Number?): String = quantity?.let { decimalFormat.format(it) } ?: ""

    /** Quantity text in the same form (a number's trailing zeros dropped); "" when it is no number. */
    fun formatQuantityText(text: String): String = formatQuantity(text.trim().toBigDecimalOrNull())

    /** Text that reads as a decimal number ("12", "12.5", ".5"); a leading minus only where [allowNegative]. */
    fun isValidDecimal(text: String?, allowNegative: Boolean = true): Boolean =
        !text.isNullOrBlank() && text.trim().matches(Regex(if (allowNegative) "-?(\\d+\\.?\\d*|\\.\\d+)" else "\\d+\\.?\\d*|\\.\\d+"))

    /** Whether [text] holds nothing; with [trim], text of blanks only counts as empty too. */
    fun isEmptyOrBlank(text: String?, trim: Boolean): Boolean =
        text.isNullOrEmpty() || (trim && text.isBlank())

    /** Whether [text] holds something: the reverse of [isEmptyOrBlank] with the same [trim]. */
    fun isNotEmpty(text: CharSequence?, trim: Boolean): Boolean = !isEmptyOrBlank(text?.toString(), trim)

    /** The number [text] holds; 0.0 when it holds none. */
    fun parseDecimal(text: String?): Double = parseDoubleOrZero(text)

    fun parseAmount(text: String?): Double = parseDoubleOrZero(text)

    /** A label as it reads inside a sentence ("Tax Group" -> "tax group"). */
    fun formatLabel(label: String): String = formatEntityName(label)

    fun formatTitle(title: String?): String = formatLabel(title.orEmpty())

    /** A word with its first letter upper case and the rest lower case ("LOGO" -> "Logo"). */
    fun normalizeCase(text: String): String =
        text.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** A format list with at least one format. */
    fun hasValidFormats(formats: List<*>?): Boolean = !formats.isNullOrEmpty()

    /** [text] read as a boolean ("true"/"false", any case); [default] when it is neither. */
    fun getBooleanOrDefault(text: String, default: Boolean): Boolean = text.trim().lowercase().toBooleanStrictOrNull() ?: default

    /** The Serializable under [key], read with the typed call from Android 13 on. */
    inline fun <reified T : java.io.Serializable> android.os.Bundle.getSerializableCompat(key: String): T? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }

    /** Whether [module] is one whose details ModuleNavigator.openDetailsModule opens (its entity keys). */
    fun isSupportedModule(module: String?): Boolean = module in setOf(
        "subscription", "addons", "plans", "coupons", "expenses", "projects", "estimates", "recurring_invoices",
        "payment_links", "delivery_challan", "sales_receipt", "custom_modules_records", "credit_notes",
        "payments_received", "items", "retainer_invoices", "invoices", "customers"
    )

    /** The serializable extra under [key] of [intent] as the type the caller assigns it to; null when absent. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(key: String, intent: Intent): T? {
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra(key) as? T
    }

    /** The [type] value under [key] of [bundle], read with the typed call from Android 13 on; null when absent. */
    fun <T : java.io.Serializable> getSerializable(bundle: android.os.Bundle, key: String, type: Class<T>): T? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, type)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key)?.let { if (type.isInstance(it)) type.cast(it) else null }
        }

    /** A rate that reads as a number and is not negative (and, with [requireNonZero], is not zero). */
    fun isValidRate(rate: String?, requireNonZero: Boolean = false): Boolean =
        isValidNumber(rate, requireNonZero) && BigDecimal(rate!!.trim()).signum() >= 0

    /** An amount that reads as a number (and, with [requireNonZero], is not zero). */
    fun isValidAmount(value: Any?, requireNonZero: Boolean = false): Boolean = isValidNumber(value, requireNonZero)

    /**
     * Whether [value] is a number other than zero; null, blank and non-numbers count as zero. With
     * [allowDecimal] false only the whole-number part counts (a count of days such as 0.5 is zero).
     */
    fun isNotZero(value: Any?, allowDecimal: Boolean): Boolean {
        if (!isValidNumber(value, true)) return false
        val number = BigDecimal(value.toString().trim())
        return if (allowDecimal) true else number.toBigInteger().signum() != 0
    }

    fun isValidNumber(value: Any?, requireNonZero: Boolean = false): Boolean {
        // Blank strings are rejected up front. Null, NaN and infinite values fail in the
        // BigDecimal constructor and return false.
        if ((value !is String) || !value.isBlank()) {
            try {
                val bd = when (value) {
                    is String -> BigDecimal(value)
                    is Double -> BigDecimal(value)
                    is Int -> BigDecimal(value)
                    else -> BigDecimal(value.toString())
                }
                // compareTo is used instead of equals, so 0, 0.0 and 0.00 all count as zero.
                if (requireNonZero && bd.compareTo(BigDecimal.ZERO) == 0) {
                    return false
                }
                return true
            } catch (e:  NumberFormatException ) {
            } catch (e:  NullPointerException ) {
            }
        }
        return false
    }

    fun isNonZeroNumber(value: Any?): Boolean {
        return isValidNumber(value, true)
    }

    fun nonNullOrZero(value: BigDecimal?): BigDecimal {return value ?: BigDecimal.ZERO}

    fun splitOnDash(input: String?): Pair<String, String> {
        if (input.isNullOrBlank()) return Pair("", "")

        val trimmed = input.trim()

        if (!trimmed.contains("-")) {
            return Pair("", trimmed)
        }

        val code = trimmed.substringBefore("-").trim()
        val number = trimmed.substringAfter("-").trim()

        // Only a '+'-prefixed part before the first dash counts as a code, e.g. "+91 - 98765" ->
        // ("+91", "98765"), but "12-34" -> ("", "12-34").
        return if (code.startsWith("+")) {
            Pair(code, number)
        } else {
            Pair("", trimmed)
        }
    }

    fun toBigDecimal(value: Double?): BigDecimal {value.let { return it?.toBigDecimal() ?: BigDecimal.ZERO }}

    /** An amount written as text; text that is no number reads as zero. */
    fun toBigDecimal(value: String?): BigDecimal = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** An amount that may be missing; a missing one reads as zero. */
    fun toBigDecimal(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO

    /** [value] as a number, 0.0 when it is not one. */
    fun toDouble(value: String?): Double = toBigDecimal(value).toDouble()

    fun parseBigDecimal(value: String?): BigDecimal {
        if (value.isNullOrBlank() || !isValidNumber(value)) {
            return BigDecimal.ZERO
        }
        return value.toBigDecimal()
    }

    fun parseDoubleOrZero(value: String?): Double {
        return if (!value.isNullOrBlank() && isValidNumber(value)) {
            value.toDouble()
        } else 0.0
    }

    fun toNullableDouble(decimal: BigDecimal?): Double? = decimal?.toDouble()

    /** A quantity or rate as plain text without trailing zeros (10.50 gives "10.5"); null stays null. */
    @JvmStatic
    fun formatDouble(value: Double?): String? = value?.let { BigDecimal(it.toString()).stripTrailingZeros().toPlainString() }

    /** A preference value that is set: neither empty nor null. */
    fun isPreferenceSet(value: String?): Boolean = !value.isNullOrEmpty()

    /** A tax rate as shown: the number without trailing zeros ("5.50" gives "5.5"); empty for none. */
    fun formatPercentage(percentage: Any?): String {
        val value = percentage?.toString()?.trim()?.toBigDecimalOrNull() ?: return percentage?.toString() ?: ""
        return value.stripTrailingZeros().toPlainString()
    }

    fun toDoubleOrZero(decimal: BigDecimal?): Double {
        return if (decimal == null || !isValidNumber(decimal)) {
            0.0
        } else decimal.toDouble()
    }

    fun toLowerCaseEnglish(value: String?): String? {
        val locale = Locale.getDefault()

        // Lowercasing happens only for these exact locale strings. Any other locale returns the
        // value unchanged.
        return if (locale.toString() == "en"
            || locale.toString() == "en_GB"
            || locale.toString() == "en_CA") value?.lowercase(locale) else value
    }

    /** The error list of an answer as the lines of a dialog; the same text as [buildErrorMessages]. */
    fun formatErrorMessages(errorList: ArrayList<ErrorObj.ErrorList.ErrorDetails>?): String = buildErrorMessages(errorList)

    /** A decimal as a plain string, without an exponent ("1E+2" -> "100"). */
    fun BigDecimal.formatDecimal(): String = toPlainString()

    /** The same, called with the decimal as its argument. */
    @JvmName("formatDecimalOf")
    fun formatDecimal(value: BigDecimal?): String? = value?.formatDecimal()

    fun buildErrorMessages(errorList: ArrayList<ErrorObj.ErrorList.ErrorDetails>?): String {
        val result = StringBuilder()
        if (errorList != null) {
            for (errorDetail in errorList) {
                // Each message becomes an indented bullet line. A null or empty list gives "".
                result.append("    * " + errorDetail.message + "\n")
            }
        }
        return result.toString()
    }

    /** An entity or item name as it reads inside a sentence ("Purchase Receive" -> "purchase receive"). */
    fun formatItemName(name: String?): String = name.orEmpty().lowercase(java.util.Locale.getDefault())

}

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** Text that holds more than blanks. */
fun String?.hasValue(): Boolean = StringUtils.hasValue(this)

/** Writes this text to the debug log. */
fun String.debug() = com.zoho.finance.common.BaseAppDelegate.logDebug("DebugLog", this)

/** True when the collection has at least one element (null counts as empty). */
fun Collection<*>?.hasItems(): Boolean = StringUtils.hasItems(this)
