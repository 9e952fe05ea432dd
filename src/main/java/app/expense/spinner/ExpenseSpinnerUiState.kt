/*
 * Holds the state of an expense spinner screen: request status, spinner properties, the full list,
 * a filtered list and the chosen entry, all defaulting to empty or null.
 */
package app.expense.spinner

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps

data class ExpenseSpinnerUIState(
    val apiState: BaseUiState = BaseUiState(),
    val spinnerProps: SpinnerProps? = null,
    val spinnerList: List<SpinnerListItem> = emptyList(),
    val filteredList: List<SpinnerListItem> = emptyList(),
    val selectedEntry: SpinnerListItem.Entry? = null
)
