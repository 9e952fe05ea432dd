package com.zoho.invoice.ui.voiceInput.data

/** The master data a voice draft's pickers choose from; its name goes in the picker's arguments. */
enum class MasterDataType {
    CUSTOMERS,
    ITEMS,
}
