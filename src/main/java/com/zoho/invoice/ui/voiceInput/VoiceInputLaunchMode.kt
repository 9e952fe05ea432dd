package com.zoho.invoice.ui.voiceInput

/**
 * Which voice surface opened the voice input screen, handed on in the intent extra
 * "voice_input_launch_mode" as its [encodedValue]: a whole new invoice, or only line items for a
 * transaction being edited (no customer is asked for then).
 */
enum class VoiceInputLaunchMode(private val value: String) {
    CREATE_INVOICE("create_invoice"),
    ADD_LINE_ITEMS("line_items");

    val isLineItemsOnly: Boolean
        get() = this == ADD_LINE_ITEMS

    fun encodedValue(): String = value

    companion object {
        /** The mode an intent extra names; a missing or unknown value opens a new invoice. */
        @JvmStatic
        fun fromIntent(value: String?): VoiceInputLaunchMode =
            entries.firstOrNull { it.value == value } ?: CREATE_INVOICE
    }
}
