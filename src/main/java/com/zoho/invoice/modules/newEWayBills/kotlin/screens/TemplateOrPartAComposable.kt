/*
 * Restart block whose kind picks the content. Kind 0 re-renders the date row from an
 * EWayBillUiState, and other values re-render the template's line items table from a
 * TemplateUiState.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import template.TemplateUiState
import app.invoice.template.InvoiceTemplateSections

class TemplateOrPartAComposable(
    private val state: Any,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Both branches set the low bit of changed before updateChangedFlags; state must
                // match the kind or the cast throws.
                renderDateRow(state as EWayBillUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
            else -> {
                InvoiceTemplateSections.lineItemsTable(state as TemplateUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
        }
    }
}
