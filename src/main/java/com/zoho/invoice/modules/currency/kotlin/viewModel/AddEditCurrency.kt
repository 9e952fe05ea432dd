package com.zoho.invoice.modules.currency.kotlin.viewModel

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData

/**
 * State of the add / edit currency form: the currency as edited, whether a save is running, and
 * whether it has completed (the form then closes).
 */
data class AddEditCurrency(
    val currencyData: CurrencyData? = null,
    val isSaving: Boolean = false,
    val isCompleted: Boolean = false
)
