package com.zoho.invoice.ui.voiceInput.match

/** How sure a match of a spoken name to a customer or item is. */
enum class MatchConfidence {
    HIGH,
    LOW,
}
