package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SheetState
import androidx.compose.ui.geometry.Offset
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import app.comparators.ListMapper
import tax.RateOption

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1B(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Selectors 0 to 3 are matched exactly. Every other value, including negatives, runs the
     * line-item branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            0 -> return TextFieldDecoratorModifierNode.g(target as TextFieldDecoratorModifierNode, obj as Offset)
            1 -> return SheetState.c(target as Function0<Any?>, obj as Float)
            2 -> {
                val context = target as Context
                val str = obj as String
                Toast.makeText(context, str, 0).show()
                return Unit
            }
            3 -> {
                val expenseSpinnerViewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<Any?>
                // Excluded entries are filtered out before mapping, so setEntries only receives
                // what filterExcluded keeps.
                expenseSpinnerViewModel.setEntries(ListMapper.toSpinnerEntries(expenseSpinnerViewModel.filterExcluded(list)))
                return Unit
            }
            else -> {
                val fragment = target as AddLineItemFragment
                val rateOption = obj as RateOption
                // The result is a Boolean match test. With no line item the comparison is against
                // null, so it holds only when the option id is also null.
                val id = rateOption.id
                val lineItem = fragment.mPresenter.lineItem
                return id == lineItem?.tds_tax_id
            }
        }
    }
}
