/*
 * Supplies the body of a currency dropdown menu as a composable lambda object. It emits one menu
 * item whose label and click handler are helper objects built from the constructor values.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CurrencyDropdownMenuContent(
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val isEnabled: Boolean
) : @Composable() (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        // The remember call keys on both callbacks, so the click handler is rebuilt only when one
        // of them changes; isEnabled goes only to the label.
        DropdownMenuItem(text = CurrencyDropdownMenuItemText(isEnabled), onClick = remember(onEditClick, onDeleteClick) {
            CurrencyDropdownMenuItemClick(onEditClick, onDeleteClick)
        })
    }
}
