/*
 * Connects the expense line-item screen's field-error state to its error labels. A selector takes
 * fieldErrors from each ExpenseLineItemUiState. The action then hides four error TextViews, shows
 * again those whose ExpenseField maps to a string resource id, and posts a smooth scroll to the
 * first failing field's layout. Nothing is drawn while the fragment's binding is null.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

suspend fun ExpenseLineItemObserveFieldErrors(fragment: ExpenseLineItemFragment, flow: MutableStateFlow<ExpenseLineItemUiState>) {
    // Renders per-field validation errors and scrolls to the first failing field; an empty map
    // (a save that passed) clears every error.
    fragment.observeState(
        flow,
        { state: ExpenseLineItemUiState -> state.fieldErrors },
        { errors: Map<ExpenseField, Int>? ->
            fragment.binding?.let { binding ->
                // Hide all error TextViews before processing
                listOf(binding.expenseAccountError, binding.amountError, binding.taxCategoryError, binding.reverseChargeTaxError).forEach { view ->
                    view.visibility = View.GONE
                }

                // This stays null unless some field has an error, and the check below keeps only
                // the first one found.
                var firstErrorTarget: View? = null

                // mapOf keeps insertion order, so this order decides the scroll target. For
                // example, errors on AMOUNT and TAX_CATEGORY scroll to amountLayout, never to
                // taxCategoryLayout.
                val fieldMapping = mapOf(
                    ExpenseField.EXPENSE_ACCOUNT to Pair(binding.expenseAccountError, binding.expenseAccountLayout),
                    ExpenseField.AMOUNT to Pair(binding.amountError, binding.amountLayout),
                    ExpenseField.TAX_CATEGORY to Pair(binding.taxCategoryError, binding.taxCategoryLayout),
                    ExpenseField.REVERSE_CHARGE_TAX to Pair(binding.reverseChargeTaxError, binding.reverseChargeTaxLayout)
                )

                // A null errors map gives null for every field, so all labels stay hidden, just as
                // with an empty map.
                fieldMapping.forEach { (field, views) ->
                    val resId = errors?.get(field)
                    if (resId != null) {
                        val (errorTextView, fieldRoot) = views
                        
                        // Set error message text
                        val errorMsg = if (field == ExpenseField.TAX_CATEGORY || field == ExpenseField.REVERSE_CHARGE_TAX) {
                            // Tax messages pass the tax label text as a format argument, so their
                            // resId must be a format string that takes one argument.
                            val taxId = fragment.viewModel.getTaxLabelResId()
                            fragment.getString(resId, fragment.getString(taxId))
                        } else {
                            fragment.getString(resId)
                        }
                        
                        errorTextView.text = errorMsg
                        errorTextView.visibility = View.VISIBLE

                        // Capture the first field with an error for scrolling
                        if (firstErrorTarget == null) {
                            firstErrorTarget = fieldRoot
                        }
                    }
                }

                // Scroll to the first field with an error
                firstErrorTarget?.let { target ->
                    binding.scrollView.post(SmoothScrollToCenterRunnable(target, binding.scrollView))
                }
            }
        }
    )
}
