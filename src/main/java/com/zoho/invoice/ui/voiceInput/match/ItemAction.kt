package com.zoho.invoice.ui.voiceInput.match

/** What a spoken line asks for: add an item, change the quantity of one, or put another item in its place. */
enum class ItemAction {
    ADD,
    UPDATE_QUANTITY,
    REPLACE_ITEM,
}
