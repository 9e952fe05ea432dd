package com.zoho.finance.core.custommodules.util

/** How the options of a styled dropdown show their colour: a coloured dot before the name, or a coloured box behind it. */
enum class OptionStyle(val value: String) {
    BULLET("bullet"),
    BACKGROUND("background");

    companion object {
        /** The style of a field's option style, or null for none or an unknown one. */
        fun fromValue(value: String?): OptionStyle? = entries.firstOrNull { it.value == value }
    }
}
