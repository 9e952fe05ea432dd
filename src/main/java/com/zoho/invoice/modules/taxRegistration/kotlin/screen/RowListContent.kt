/*
 * Renders TaxRegistrationList from a stored row list and its row-click, mark-active and
 * mark-inactive callbacks; the constructor order differs from the call, but named arguments send
 * each value to its matching slot.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

internal class RowListContent(
    private val rows: List<TaxRegistration>,
    private val onRowClick: OpenTaxRegistrationAction,
    private val onMarkActive: (TaxRegistration) -> Unit,
    private val onMarkInactive: (TaxRegistration) -> Unit
) {
    @Composable
    operator fun invoke() {
        TaxRegistrationList(
            rows = rows,
            onRowClick = onRowClick,
            onMarkActive = onMarkActive,
            onMarkInactive = onMarkInactive
        )
    }
}
