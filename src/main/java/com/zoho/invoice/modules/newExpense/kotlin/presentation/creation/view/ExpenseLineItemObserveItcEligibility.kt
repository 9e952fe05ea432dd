/*
 * Shows the line item's ITC eligibility as text: observeState gets ItcEligibilityGetter() as its
 * selector and an action that maps the eligibility code to a string resource.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.zsm.R
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

suspend fun ExpenseLineItemObserveItcEligibility(fragment: ExpenseLineItemFragment, flow: MutableStateFlow<ExpenseLineItemUiState>) {
    fragment.observeState(
        flow,
        ItcEligibilityGetter(),
        { itcEligibility: String ->
            val displayText = when (itcEligibility) {
                "ineligible_others" -> fragment.getString(R.string.ineligible_others)
                "ineligible_section17" -> fragment.getString(R.string.ineligible_as_per_section_17)
                else -> fragment.getString(R.string.eligible_for_itc)
            }
            // This is skipped while binding is null. Any code other than the two ineligible ones,
            // including unknown codes, shows as eligible for ITC.
            fragment.binding?.itcEligibilityText?.text = displayText
        }
    )
}
