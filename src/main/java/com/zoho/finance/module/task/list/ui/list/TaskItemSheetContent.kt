/*
 * Renders one filter bottom-sheet row as a radio item, selected when it equals the state's
 * selected item, followed by a spacer.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.finance.module.task.taskcomponents.bottomsheet.AlertTypeRadioItem
import app.tasks.constants.TaskLabels

@Composable
fun LazyItemScope.TaskItemSheetContent(
    index: Int,
    items: List<Any>,
    uiState: State<TaskFilterUIState>,
    viewModel: TaskListViewModel,
    context: Context
) {
    val item = items[index]
    val isSelected = uiState.value.selectedItem == item

    // Int items are treated as string resource ids and resolved; any other item shows its toString
    // text.
    val title = if (item is Int) stringResource(item) else item.toString()

    // Filter type 0 looks the item up in the status labels and 1 in the priority labels; any other
    // type, or a missing label, gives an empty subtitle.
    val subTitle = when (uiState.value.filterType) {
        0 -> TaskLabels.statusLabels[item]
        1 -> TaskLabels.priorityLabels[item]
        else -> null
    } ?: ""

    val onClick = { viewModel.onItemSelected(item, context, null) }

    AlertTypeRadioItem(
        statusTitle = title,
        subTitle = subTitle,
        selectedItem = isSelected,
        onItemClick = onClick,
        isTaskStatusFilter = uiState.value.filterType == 0,
        isTaskPriorityFilter = uiState.value.filterType == 1
    )
    SquareSpacer()
}
