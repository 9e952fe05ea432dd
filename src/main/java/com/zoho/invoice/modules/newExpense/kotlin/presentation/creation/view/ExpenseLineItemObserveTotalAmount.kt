/*
 * Shows the line item's total in totalAmountText, formatted by InvoiceUtil.formatAmount.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.compose.material.t2_2
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

fun ExpenseLineItemObserveTotalAmount(fragment: ExpenseLineItemFragment, flow: MutableStateFlow<ExpenseLineItemUiState>) {
    // The selector t2_2(1) yields an ExpenseCalculationResult. On each update the currency code
    // comes from the view model's current uiState, not from that result, and isNotChromium is
    // passed straight to formatting.
    fragment.observeState(
        flow,
        t2_2(1),
        { result: ExpenseCalculationResult ->
            fragment.binding?.let { binding ->
                binding.totalAmountText.text = InvoiceUtil.formatAmount(
                    fragment.viewModel.uiState.value.currencyCode,
                    fragment.viewModel.repository.isNotChromium(),
                    result.totalAmount
                )
            }
        }
    )
}
