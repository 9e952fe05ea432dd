package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType

/** What the user does in the currency form's fields and sheets. */
sealed class AddEditCurrencyIntent {
    data class SetSheetType(val type: BottomSheetType) : AddEditCurrencyIntent()

    data object ClearCurrencyCode : AddEditCurrencyIntent()

    data class UpdateCurrencySymbol(val symbol: String) : AddEditCurrencyIntent()

    data class UpdateCurrencyName(val name: String) : AddEditCurrencyIntent()

    /** 0 converts by multiplication, any other index by division. */
    data class UpdateCurrencyConversion(val index: Int) : AddEditCurrencyIntent()
}
