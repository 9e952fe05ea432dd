package com.zoho.invoice.ui.voiceInput.match

/** One line as it was heard: the item's spoken [name], the quantity, what to do, and the item it replaces or changes. */
data class ParsedItem(
    val name: String,
    val quantity: Int,
    val action: ItemAction = ItemAction.ADD,
    val targetName: String? = null,
)
