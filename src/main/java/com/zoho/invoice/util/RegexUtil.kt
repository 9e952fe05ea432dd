/*
 * Holds shared patterns for phone numbers, country codes, URLs and runs of non-digits, and matches
 * patterns supplied by callers without throwing.
 */
package com.zoho.invoice.util

import com.zoho.finance.common.BaseAppDelegate
import java.util.regex.Pattern

object RegexUtil {
    /**
     * Accepts only a plus sign followed by 5 to 25 digits, such as +919876543210; spaces or dashes
     * make it fail.
     */
    val phoneNumberRegex = Regex("^\\+\\d{5,25}$")
    val nonDigitRegex = Regex("\\D+")
    val urlRegex = Regex("(https?://\\S+)")
    val countryCodeRegex = Regex("^\\+\\d{1,5}$")

    // Evaluates the pattern against the input; an invalid pattern yields false.
    fun isRegexMatch(pattern: String, input: String): Boolean {
        return runCatching {
            // find succeeds on a match anywhere in the input, not only when the whole string
            // matches.
            Pattern.compile(pattern).matcher(input).find()
        }.onFailure { throwable ->
            val message = "Invalid regex: $pattern - ${throwable.message}"
            BaseAppDelegate.isDebugBuild()
        }.getOrDefault(false)
    }
}
