package com.zoho.invoice.ui.voiceInput.view

/** What a picker on the voice draft changes: the customer, or one line's item. */
enum class PickerEntity {
    Customer,
    Item,
}
