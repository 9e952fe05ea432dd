package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.widget.Toast
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import app.tds.RateOption
import spinner.SpinnerItem

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1B(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Selectors 2 and 3 are matched exactly. Every other value, including negatives, runs the
     * line-item branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            // (Selectors 0 and 1, lambdas internal to Compose's text field and sheet state, are never built by the app and are left out.)
            2 -> {
                val context = target as Context
                val str = obj as String
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return Unit
            }
            3 -> {
                val expenseSpinnerViewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<SpinnerItem>
                // Excluded entries are filtered out before mapping, so setEntries only receives
                // what filterExcluded keeps.
                expenseSpinnerViewModel.setEntries(expenseSpinnerViewModel.toEntries(ExpenseSpinnerViewModel.filterExcluded(expenseSpinnerViewModel, list)))
                return Unit
            }
            else -> {
                val fragment = target as AddLineItemFragment
                val rateOption = obj as RateOption
                // The result is a Boolean match test. With no line item the comparison is against
                // null, so it holds only when the option id is also null.
                val id = rateOption.taxId
                val lineItem = fragment.mPresenter.lineItem
                return id == lineItem?.tds_tax_id
            }
        }
    }
}
