package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.widget.Toast
import com.zoho.finance.imageLoader.ImageLoadResult
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import app.comparators.EmployeeComparator

/**
 * One-argument callback whose behaviour is chosen by [selector]; [target] is the captured receiver.
 */
class SwitchingFunction1A(@JvmField val target: Any?, @JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Every selector casts target and obj to fixed types, so a callback built with a mismatched
     * pair fails with ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Any selector other than 1 or 2 falls into the last branch, so an out-of-range value
        // is treated as the item-create case.
        when (selector) {
            // (Selector 0, a drag-and-drop lambda internal to Compose's text field, is never built by the
            // app and is left out.)
            1 -> {
                val context = target as Context
                val str = obj as String
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                return Unit
            }
            2 -> {
                val viewModel: BaseSpinnerViewModel = target as ExpenseSpinnerViewModel
                val list = obj as List<EmployeeData>
                // The list is sorted with EmployeeComparator before mapping, so entries reach the
                // spinner in comparator order. A null formatted name becomes an empty label, not a
                // skipped entry.
                val entries = list.sortedWith(EmployeeComparator<Any>()).map { employeeData ->
                    SpinnerListItem.Entry(employeeData.employeeId, employeeData.nameFormatted ?: "")
                }
                viewModel.setEntries(entries)
                return Unit
            }
            else -> {
                val itemCreateFragment = target as ItemCreateFragment
                // The cast only checks that obj is an ImageLoadResult. Its content is ignored, and
                // saving is disabled for any result.
                obj as ImageLoadResult
                itemCreateFragment.setSaveEnabled(false)
                return Unit
            }
        }
    }
}
