/*
 * Builds a currency row's more-options dropdown. The outer composable opens a DropdownMenu while
 * isOpen and hands its flags and callbacks, by position, to a ColumnScope overload that places the
 * items. That overload shows a view exchange rate item only when a flag check passes, then always
 * adds the edit and delete items.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.deleteIcon
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.editActionIcon
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.editActionLabel
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.itemsMessageText
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.manualExchangeRateViewLink
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListComposables.viewExchangeRateIcon

/**
 * A currency row's more-options menu: a dropdown, open while [isOpen], of the options below (the flags in their order,
 * so view exchange rate shows as the row's rate strip does: not for the base currency nor an automatic rate).
 */
@Composable
internal fun CurrencyOptionsMenu(
    isOpen: Boolean,
    onDismissRequest: () -> Unit,
    showEditOption: Boolean,
    isManualRate: Boolean,
    hasExchangeRate: Boolean,
    onViewExchangeRateClick: ViewExchangeRateMenuAction,
    onEditCurrencyClick: EditCurrencyMenuAction,
    onDeleteCurrentClick: () -> Unit,
    isReadOnly: Boolean,
) {
    DropdownMenu(expanded = isOpen, onDismissRequest = onDismissRequest) {
        CurrencyOptionsMenu(showEditOption, isManualRate, hasExchangeRate, isReadOnly, onViewExchangeRateClick, onEditCurrencyClick, onDeleteCurrentClick)
    }
}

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
    // By position, this is true only when showEditOption is false and the chosen flag is false;
    // isReadOnly picks isManualRate, and otherwise hasExchangeRate is used. For example,
    // showEditOption=false, isReadOnly=false and hasExchangeRate=false shows the item, while
    // hasExchangeRate=true hides it.
    val showViewExchangeRateToBaseCurrency =
        showExchangeRateToBaseCurrency.not() && !(if (canEditCurrency) canAddExchangeRate else canDeleteCurrency)
    if (showViewExchangeRateToBaseCurrency) {
        DropdownMenuItem(
            text = manualExchangeRateViewLink,
            onClick = editMenuItem,
            leadingIcon = viewExchangeRateIcon
        )
    }

    // Edit and delete are added with no condition, so they appear whatever the flags say; their
    // clicks go to the outer onEditCurrencyClick and onDeleteCurrentClick.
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
