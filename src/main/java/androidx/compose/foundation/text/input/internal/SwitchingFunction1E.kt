/*
 * Dispatches a one-argument callback by selector. Two branches pass the target and argument to
 * static helpers, and one forwards a string pair to an expense view model. Every other selector
 * calls a captured two-argument function with a fixed code and the line item.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.input.EditCommand
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1E(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            0 -> return RecordingInputConnection.a(target as RecordingInputConnection, obj as EditCommand)
            1 -> return SetAsDefaultPaymentMethodElement.a(target as SetAsDefaultPaymentMethodElement, obj as FormFieldEntry)
            2 -> {
                val expenseViewModel = target as ExpenseViewModel
                // The pair's first and second strings go to updateSelection in that order; the
                // cast does not check the element types.
                val (first, second) = obj as Pair<String, String>
                expenseViewModel.updateSelection(first, second)
                return Unit
            }
            else -> {
                val onViewClick = target as Function2<Int, LineItem, Any?>
                val item = obj as LineItem
                onViewClick.invoke(14, item)
                return Unit
            }
        }
    }
}
