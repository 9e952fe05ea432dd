/*
 * Shows the selected tax treatment text in dueSpinner; nothing happens while the binding is null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

class TaxTreatmentFunction(
    private val fragment: ExpenseFragment
) : (String) -> Unit {

    override fun invoke(taxTreatment: String) {
        fragment.binding?.dueSpinner?.setText(taxTreatment)
    }
}
