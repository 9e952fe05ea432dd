/*
 * Turns the tax-inclusive flag into a label and sets it as the checked label of the second radio
 * group. The label combines the view model's tax label with the inclusive or exclusive format
 * string.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.zsm.R

internal class UpdateTaxInclusiveRef(
    private val receiver: ExpenseFragment
) : (Boolean) -> Unit {
    override fun invoke(taxInclusive: Boolean) {
        val taxLabel = receiver.getString(receiver.viewModel.taxLabelResId)
        // A true flag uses the inclusive format and false uses the exclusive one, with the tax
        // label passed as the format argument.
        val taxLabelText = if (taxInclusive) receiver.getString(R.string.zb_expense_tax_inclusive, taxLabel) 
                          else receiver.getString(R.string.zb_expense_tax_exclusive, taxLabel)
        receiver.binding?.secondRadioGroup?.setCheckedLabel(taxLabelText)
    }
}
