package com.zoho.invoice.ui.voiceInput.match

/** A customer or item the voice draft can point at: its id and its name. */
data class PickerEntityOption(
    val id: String,
    val name: String,
)
