/*
 * Writes a reference string from state into descriptionInput. The write happens only when the text
 * differs, and the reference watcher is detached during the change.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

internal class UpdateReferenceViewRef(
    private val receiver: ExpenseFragment
) : (String) -> Unit {
    override fun invoke(reference: String) {
        val binding = receiver.binding
        val watcher = receiver.referenceNumberWatcher
        binding?.let {
            // Skipping equal text leaves typing undisturbed when state just echoes what the field
            // holds.
            if (it.descriptionInput.text.toString() != reference) {
                // Detach the watcher so the programmatic update is not reported back as user input
                it.descriptionInput.removeTextChangedListener(watcher)
                it.descriptionInput.setText(reference)
                // The cursor lands after the last character, so "INV-7" puts it at 5.
                it.descriptionInput.setSelection(reference.length)
                it.descriptionInput.addTextChangedListener(watcher)
            }
        }
    }
}
