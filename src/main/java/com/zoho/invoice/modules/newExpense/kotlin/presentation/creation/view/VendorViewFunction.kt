/*
 * Writes the vendor text into lastSpinner only while the UI state's cashOnlyButton holds a
 * vendorId that StringUtils.hasValue accepts.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.util.StringUtils

class VendorViewFunction(
    private val fragment: ExpenseFragment
) : (String) -> Unit {

    override fun invoke(vendorText: String) {

        if (!StringUtils.hasValue(fragment.viewModel().uiState.value.cashOnlyButton.vendorId)) return

        fragment.binding?.lastSpinner?.setText(vendorText)
    }
}
