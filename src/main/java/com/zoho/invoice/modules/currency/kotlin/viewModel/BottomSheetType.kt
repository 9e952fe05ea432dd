package com.zoho.invoice.modules.currency.kotlin.viewModel

/** The picker sheet the currency form shows over itself, if any. */
enum class BottomSheetType {
    NONE,
    SUPPORTED_CURRENCY,
    DECIMAL_PLACES,
    FORMAT
}
