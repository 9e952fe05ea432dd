package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import action.ExpenseAction
import formatter.AmountInputFormatter

/**
 * Watches the amount field: hides the attachment warning once text appears and forwards only
 * already-formatted text to the view model.
 */
class AmountTextWatcher(
    private val fragment: ExpenseFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val warningView =
            fragment.binding?.attachmentSection?.warningView

        // Only hides the warning; clearing the field never brings it back here.
        if (warningView?.isVisible == true && !s.isNullOrEmpty()) {
            warningView.isVisible = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let { editable ->

            val raw = editable.toString()
            val formatted = AmountInputFormatter.format(raw)

            // When formatting changes the text, nothing is sent now; the setText below fires a
            // fresh pass whose text matches, which then reports it.
            if (formatted != raw) {
                val edit =
                    fragment.binding?.attachmentSection?.amountEditText ?: return

                // Swap in the formatted text without re-entering this watcher
                if (edit.text.toString() != formatted) {
                    // Detached so setText does not re-enter this watcher while the edit is
                    // replaced.
                    edit.removeTextChangedListener(this)
                    edit.setText(formatted)
                    // Caret goes to the end because the formatted length can differ from the typed
                    // one.
                    edit.setSelection(formatted.length)
                    edit.addTextChangedListener(this)
                }
            } else {
                fragment.viewModel().onAction(
                    ExpenseAction.FieldChangedAction(
                        "amount",
                        editable.toString()
                    )
                )
            }
        }
    }
}
