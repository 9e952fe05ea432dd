/*
 * Click listener switched by type. Type 0 opens the expense summary destination with the currency
 * and calculation result from the current UI state. Any other type opens the currencies spinner on
 * a CreateOrganizationFragment.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import app.editor.Destination
import app.editor.getExpenseNavigator

class ExpenseClickListener(val page: BaseFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (page as ExpenseFragment).apply {
                    // The state is read at click time, so the summary gets the latest values
                    // rather than those present when the listener was built.
                    val state = viewModel.uiState.value
                    page.getExpenseNavigator().navigate(
                        Destination.ListDestination.ExpenseSummaryDestination,
                        bundleOf(
                            "currency" to state.currency,
                            "calcResult" to state.calcResult,
                        )
                    )
                }
            }

            else -> {
                (page as CreateOrganizationFragment).openSpinner("currencies")
            }
        }
    }
}
