package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1D(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Selector 1 needs ExpenseSpinnerViewModel as target. Selectors above 1 expect a String
     * MutableState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            // (Selector 0, a lambda internal to Compose's text field, is never built by the app and is left out.)
            1 -> {
                val viewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<TaxData>
                // The current selection id, or null when no entry is selected.
                val str = viewModel.uiState.value.spinnerProps?.selectedEntry?.id
                // Deleted taxes are kept only when they are the current selection.
                val arrayList = list.filter { taxData ->
                    !taxData.isDeleted || taxData.taxId == str
                }
                viewModel.setEntries(viewModel.toTaxEntries(arrayList))
                return Unit
            }
            else -> {
                val nameTextFieldValue = target as MutableState<String>
                // Assigning to value notifies Compose readers of the state, so dependent UI
                // recomposes.
                nameTextFieldValue.value = obj as String
                return Unit
            }
        }
    }
}
