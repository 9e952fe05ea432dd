/*
 * A one-argument function whose argument means something different in each branch. Branch 0 casts
 * first to a TaskDetailViewModel and second to optional text, then calls onItemsSelected with that
 * text (empty when null) and the argument cast to an ArrayList. Any other classId casts the
 * argument to a LazyListScope and adds one item per line item in first, each drawn by
 * LineItemContent.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment

// Lambda shared by two call sites; classId picks which body runs.
class TaskDetailLazyLambda(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (classId) {
            0 -> {
                val taskDetailViewModel = first as TaskDetailViewModel
                val text = second as String?
                taskDetailViewModel.onItemsSelected(text ?: "", argument as ArrayList<*>)
            }
            else -> {
                val lineItems = first as List<*>
                val itemDetailsBottomSheetFragment = second as ItemDetailsBottomSheetFragment
                val lazyColumn = argument as LazyListScope
                // The count comes from lineItems.size, so an empty list adds no rows, and each
                // row's index is passed to the content lambda.
                lazyColumn.items(
                    count = lineItems.size,
                    itemContent = composableLambdaInstance(
                        1159621501,
                        true,
                        ItemDetailsBottomSheetFragment.LineItemContent(lineItems, itemDetailsBottomSheetFragment)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
