package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable

/**
 * Holds the screen state captured at creation and renders the add-currency form from it.
 */
class AddCurrencyScreenContent(
    private val currencyCreationViewModel: com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel,
    private val isEditing: Boolean,
    private val isSaving: Boolean,
    private val isLoading: Boolean,
) {
    /**
     * The flags are fixed per instance, so a changed editing, saving or loading state needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        AddCurrencyContent(currencyCreationViewModel, isEditing, isSaving, isLoading)
    }
}
