package com.zoho.invoice.ui.voiceInput.match

/** A heard line with the item it was matched to, if any. */
data class MatchedLineItem(
    val parsedName: String,
    val quantity: Int,
    val action: ItemAction = ItemAction.ADD,
    val targetName: String? = null,
    val match: PickerEntityOption? = null,
)
