package com.zoho.invoice.modules.currency.kotlin.viewModel

/** The picker sheet of the currency form and whether it is open. */
data class CurrencyBottomSheetState(
    val type: BottomSheetType = BottomSheetType.NONE,
    val isVisible: Boolean = false,
)
