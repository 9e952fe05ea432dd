/*
 * Tells whether a string, once trimmed, equals any of seven candidate strings.
 */
package com.zoho.invoice.common.barcodeScan

object BarcodeMatcher {

    @JvmStatic
    fun matchesAny(
        value: String?,
        target1: String?,
        target2: String?,
        target3: String?,
        target4: String?,
        target5: String?,
        target6: String?,
        target7: String?
    ): Boolean {
        val normalizedValue = value?.trim()
        // Null, empty or all-whitespace input returns false even if a target is blank. Only the
        // value is trimmed, not the targets, so the value " abc " matches the target "abc" but not
        // the target " abc". A null target never matches.
        return normalizedValue != null && normalizedValue.isNotBlank() &&
                (normalizedValue == target1 || normalizedValue == target2 || normalizedValue == target3 ||
                        normalizedValue == target4 || normalizedValue == target5 || normalizedValue == target6 ||
                        normalizedValue == target7)
    }
}
