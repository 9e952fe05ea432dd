/*
 * Opens the fragment's exchange rate editor when the selected flag is true; a false value does
 * nothing.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

class ExchangeRateEditorFunction(
    private val fragment: ExpenseFragment
) : (Boolean) -> Unit {

    override fun invoke(showExchangeRateEditor: Boolean) {

        if (showExchangeRateEditor) {
            fragment.openExchangeRateEditor()
        }
    }
}
