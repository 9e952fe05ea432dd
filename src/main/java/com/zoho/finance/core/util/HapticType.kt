package com.zoho.finance.core.util

/** The feel of a haptic pulse, by what it confirms. */
enum class HapticType {
    SUCCESS,
    FAILURE,
    WARNING,
    SELECTION,
    TOGGLE_ON,
    TOGGLE_OFF,
}
