/*
 * Picks one single-argument action by caseIndex. Index 0 forwards to a flow-column overflow
 * helper, and index 1 passes the dismiss value and target function to DismissState. Any other
 * index groups and sorts value with its own set of mappers and updates a chart of accounts spinner
 * view model.
 */
package androidx.compose.foundation.layout

import accountspinner.ItemCategoryMapper
import accountspinner.ItemIdMapper
import accountspinner.ItemNameMapper
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material3.em_2
import androidx.compose.material3.fm_2
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel
import spinner.groupAndSort

class w(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                ContextualFlowColumnOverflow.d(
                    target as Function3<*, *, *>,
                    value as FlowLayoutOverflowState,
                )
            }

            1 -> {
                // value is passed first and target second, the reverse of the order in case 0.
                DismissState.a(value as DismissValue, target as Function1<DismissValue, Boolean>)
            }

            else -> {
                (target as ChartOfAccountsSpinnerViewModel).updateItems(groupAndSort(
                    value as List<*>,
                    ItemIdMapper(),
                    ItemNameMapper(),
                    ItemCategoryMapper(),
                    em_2(4),
                    fm_2(1)
                ))
                Unit
            }
        }
    }
}
