/*
 * Runs one of seven actions on the captured object, chosen by branch. These are static calls with
 * a node or activity, setting a task form's priority, dismissing a sheet, and passing a fixed
 * selection target to a callback. The rest read a header binding or send a filter event with two
 * null values.
 */
package androidx.compose.foundation.text.input.internal

import androidx.activity.ComponentActivity

import com.stripe.android.customersheet.CustomerSheet
import com.zoho.finance.module.task.creation.model.TaskFormUiState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.finance.module.task.transactiontasks.ui.TransactionTasksBottomSheetFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget

import events.AdvancedSearchEvents

import kotlinx.coroutines.flow.MutableStateFlow

// Several small callbacks share this class; [branch] selects the one that runs.
class TaskSheetFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Values past 5, negatives included, reach else and must capture an AdvancedSearchViewModel.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            TextFieldDecoratorModifierNode.z(captured as TextFieldDecoratorModifierNode)
        }

        1 -> {
            CustomerSheet.d(captured as ComponentActivity)
        }

        2 -> {
            val formUiState: MutableStateFlow<TaskFormUiState> = (captured as TaskCreateViewModel).formUiState
            // copy keeps every other form field and replaces only the priority and its text. The
            // flow's value is replaced before saveFormState is called.
            formUiState.value = formUiState.value.copy(priority = "lowest", priorityText = "Very Low")
            (captured as TaskCreateViewModel).saveFormState()
        }

        3 -> {
            (captured as TransactionTasksBottomSheetFragment).dismiss()
        }

        // The type argument is erased, so the cast checks only that the object is a Function1.
        4 -> {
            (captured as Function1<SelectionTarget, Unit>).invoke(SelectionTarget.TaxRegType)
            Unit
        }

        // Yields null while the fragment's binding is null.
        5 -> {
            (captured as ItemCreateFragment).binding?.headerBinding
        }

        else -> {
            (captured as AdvancedSearchViewModel).onEvent(AdvancedSearchEvents.FilterApplied(null, null))
        }
    }
}
