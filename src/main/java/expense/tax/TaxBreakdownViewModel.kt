/*
 * Keeps the state of a tax override screen in a shared flow and replaces its tax breakdown in one
 * update. The total tax amount is derived from the new breakdown in the same step, so the two
 * never disagree in the published state.
 */
package expense.tax

import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.BaseExpenseViewModel
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import app.expense.repository.ExpenseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import expense.state.TaxOverrideViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taxcalc.TaxAmountCalculator

@HiltViewModel
class TaxBreakdownViewModel @Inject constructor(
    appPreferences: AppPreferences,
    expenseRepository: ExpenseRepository
) : BaseExpenseViewModel(appPreferences, expenseRepository) {

    /**
     * Must be assigned by the caller before updateTaxBreakdown runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MutableStateFlow<TaxOverrideViewState>

    /**
     * Updates the tax breakdown and recalculates totalTaxAmount atomically.
     */
    fun updateTaxBreakdown(taxBreakdown: Map<String, TaxData>) {
        // update() reruns the lambda if another writer changed the value meanwhile, and the total
        // is computed from the passed map's values, never from the previous state's breakdown.
        state.update { currentState ->
            currentState.copy(
                taxBreakdown = taxBreakdown,
                totalTaxAmount = TaxAmountCalculator.sumTaxAmounts(taxBreakdown.values)
            )
        }
    }
}
