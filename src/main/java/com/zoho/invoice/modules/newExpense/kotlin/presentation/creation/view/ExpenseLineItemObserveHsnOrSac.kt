/*
 * Keeps the HSN/SAC EditText in step with lineItem.hsnOrSac, showing an empty string for null or
 * for values that StringUtils.hasText rejects.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

suspend fun ExpenseLineItemObserveHsnOrSac(fragment: ExpenseLineItemFragment, flow: MutableStateFlow<ExpenseLineItemUiState>) {
    fragment.observeState(flow, { state: ExpenseLineItemUiState -> state.lineItem.hsnOrSac }, { value: String? ->
        val safeHsn = value?.takeIf { StringUtils.hasText(it) }.orEmpty()
        
        fragment.binding?.hsnSacNumber?.let { editText ->
            val watcher = fragment.hsnTextWatcher
            // The text is rewritten only when it differs, so input that already matches the state
            // keeps its cursor.
            if (editText.text.toString() != safeHsn) {
                // The watcher is detached so this programmatic setText does not go back through
                // hsnTextWatcher. It is then reattached with the cursor at the end.
                editText.removeTextChangedListener(watcher)
                editText.setText(safeHsn)
                editText.setSelection(safeHsn.length)
                editText.addTextChangedListener(watcher)
            }
        }
    })
}
