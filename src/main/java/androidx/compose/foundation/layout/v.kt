/*
 * Picks one single-argument action by caseIndex. Index 0 forwards to a flow-column overflow
 * helper. Index 1 shows value as a short toast in target, which must be a Context. Any other index
 * groups and sorts a list and passes the result to a chart of accounts spinner view model.
 */
package androidx.compose.foundation.layout

import accountspinner.ItemGroupMapper
import accountspinner.ItemSortMapper
import accountspinner.ItemTitleMapper
import android.content.Context
import android.widget.Toast
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTaskFunction
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreenFunction
import spinner.groupAndSort

class v(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                ContextualFlowColumnOverflow.a(
                    target as Function3<*, *, *>,
                    value as FlowLayoutOverflowState,
                )
            }

            1 -> {
                // The target must be a Context and value the message
                // text.
                Toast.makeText(target as Context, value as String, Toast.LENGTH_SHORT).show()
            }

            else -> {
                (target as ChartOfAccountsSpinnerViewModel).updateItems(groupAndSort(
                    value as List<*>,
                    TransactionTaskFunction(2),
                    ItemTitleMapper(),
                    TaxRegistrationScreenFunction(2),
                    ItemGroupMapper(),
                    ItemSortMapper()
                ))
                // This branch differs from w's default branch only in the mappers passed to
                // groupAndSort, so the same view model can get lists arranged by either set.
                Unit
            }
        }
    }
}
