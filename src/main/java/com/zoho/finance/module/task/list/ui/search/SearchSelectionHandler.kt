package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import expense.ExpenseAction

/**
 * The branch chosen by actionType sets the expected owner and arg types; a mismatch throws
 * ClassCastException (the last kind is left out and returns Unit).
 */
class SearchSelectionHandler(

    val owner: Any,

    val actionType: Int

) : (Any?) -> Any? {



    override fun invoke(arg: Any?): Any? {

        return when (actionType) {

            // Type 0 indexes the list held in State; an index out of range throws.
            0 -> {

                (owner as State<List<*>>).value[arg as Int]

            }

            // Type 1 sends the boolean arg as the "isItemized" field update.
            1 -> {

                (owner as ExpenseFragment).viewModel.handleAction(

                    ExpenseAction.UpdateBooleanField("isItemized", arg as Boolean)

                )

                Unit

            }

            // Type 2 renames the current template; when the template is null, nothing changes.
            2 -> {

                val vm = owner as TemplateCustomisationViewModel

                vm.uiState.value.template?.templateName = arg as String

                Unit

            }

            else -> {

                // Kind 3 compared the tax with the selection of taxlist.TaxListFragment, a screen that
                // exists nowhere in the tree; nothing here builds this lambda with it: left out.
                Unit

            }
        }

    }
}
