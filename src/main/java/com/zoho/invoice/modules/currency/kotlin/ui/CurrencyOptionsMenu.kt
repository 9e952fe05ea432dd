package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.CurrencyOptionsMenu(
    showExchangeRateToBaseCurrency: Boolean,
    canAddExchangeRate: Boolean,
    canDeleteCurrency: Boolean,
    canEditCurrency: Boolean,
    editMenuItem: ViewExchangeRateMenuAction,
    viewMenuItem: EditCurrencyMenuAction,
    showConfirmDeleteDialog: () -> Unit
) {
    // Shown only when the base-currency rate view is off. Which flag is checked depends on
    // canEditCurrency: with edit rights it requires that adding a rate is not allowed, and
    // otherwise that deleting is not allowed.
    val showViewExchangeRateToBaseCurrency =
        showExchangeRateToBaseCurrency.not() && !(if (canEditCurrency) canAddExchangeRate else canDeleteCurrency)
    if (showViewExchangeRateToBaseCurrency) {
        DropdownMenuItem(
            text = manualExchangeRateViewLink,
            onClick = editMenuItem,
            leadingIcon = viewExchangeRateIcon
        )
    }

    // The edit and delete entries are always shown, whatever the permission flags say.
    DropdownMenuItem(
        text = editActionLabel,
        onClick = viewMenuItem,
        leadingIcon = editActionIcon
    )

    DropdownMenuItem(
        text = itemsMessageText,
        onClick = showConfirmDeleteDialog,
        leadingIcon = deleteIcon
    )
}
