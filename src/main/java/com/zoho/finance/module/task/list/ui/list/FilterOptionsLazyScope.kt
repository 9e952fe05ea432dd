package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

/** The open filter sheet's options, one radio row each (status, priority or sort choices of the filter state). */
fun LazyListScope.FilterOptionsLazyScope(
    state: State<TaskFilterUIState>,
    viewModel: TaskListViewModel,
    context: Context
) {
    val options = state.value.filterList
    items(options.size) { index ->
        TaskItemSheetContent(index, options, state, viewModel, context)
    }
}
