package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

/**
 * A pending tax pop-up of the expense screen. popUpType is "RETAIN_REPLACE_TAX" (the vendor's or
 * default tax may replace the entered rates) or "TAX_RATES_UPDATE_INFO" (the rates were updated;
 * taxRatesUpdatedSource names what changed them).
 */
data class ExpensePopUpData(
    val canShowPopUp: Boolean = false,
    val popUpType: String = "",
    val selectedVendorId: String? = null,
    val defaultTaxNameFormatted: String = "",
    val taxRatesUpdatedSource: String = "",
)
