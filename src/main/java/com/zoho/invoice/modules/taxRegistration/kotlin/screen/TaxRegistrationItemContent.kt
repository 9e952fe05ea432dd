/*
 * Composable that passes the registration row and its click, mark-active and mark-inactive
 * callbacks unchanged to TaxRegistrationItem.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

@Composable
fun TaxRegistrationItemContent(
    row: TaxRegistration,
    onClick: TaxIdCallback,
    onMarkActive: (String) -> Unit,
    onMarkInactive: (String) -> Unit
) {
    TaxRegistrationItem(
        row = row,
        onClick = onClick,
        onMarkActive = onMarkActive,
        onMarkInactive = onMarkInactive
    )
}
