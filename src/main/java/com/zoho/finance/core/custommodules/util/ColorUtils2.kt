package com.zoho.finance.core.custommodules.util

import androidx.compose.ui.graphics.Color

/** Colours given as text by custom field options. */
object ColorUtils2 {
    /** The colour of a "#RRGGBB" or "#AARRGGBB" code (or a colour name Android knows); null for none or a bad one. */
    fun parseColor(colorCode: String?): Color? {
        if (colorCode.isNullOrBlank()) return null
        return try {
            Color(android.graphics.Color.parseColor(colorCode.trim()))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
