/*
 * Fills a tax registration row's dropdown menu with a single toggle item: "mark inactive" for
 * active rows and "mark active" for inactive ones.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

@Composable
fun ColumnScope.DropdownMenuContent(
    isActive: Boolean,
    onMarkInactive: (String) -> Unit,
    row: TaxRegistration,
    menuExpanded: MutableState<Boolean>,
    onMarkActive: (String) -> Unit
) {
    // Each click object closes the menu through menuExpanded first and then calls its callback
    // with the row's registration id.
    if (isActive) {
        DropdownMenuItem(
            text = MenuItemTexts.markInactiveText,
            onClick = MarkInactiveClick(onMarkInactive, row, menuExpanded)
        )
    } else {
        // MenuActionCallback with kind 0 selects the mark-active branch.
        DropdownMenuItem(
            text = MenuItemTexts.markActiveText,
            onClick = MenuActionCallback(onMarkActive, row, menuExpanded, 0)
        )
    }
}
