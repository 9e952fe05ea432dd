/*
 * Writes a markup percent string from state into the markup input. The write happens only when the
 * text differs, and the field's watcher is detached around the change.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

internal class UpdateMarkupPercentViewRef(
    private val receiver: ExpenseFragment
) : (String) -> Unit {
    override fun invoke(markupPercent: String) {
        val binding = receiver.binding
        val watcher = receiver.markupPercentWatcher
        binding?.let {
            // An equal value is skipped, for example state echoing "12" while the field shows
            // "12", so the cursor stays where the user left it.
            if (it.markupPercentInput.text.toString() != markupPercent) {
                // Detach the watcher so the programmatic update is not reported back as user input
                it.markupPercentInput.removeTextChangedListener(watcher)
                it.markupPercentInput.setText(markupPercent)
                // The cursor goes to the end, so "12.5" leaves it at index 4.
                it.markupPercentInput.setSelection(markupPercent.length)
                it.markupPercentInput.addTextChangedListener(watcher)
            }
        }
    }
}
