package com.zoho.finance.module.task.list.ui.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

class FilterRowLazyScope(val filterTypes: List<Int>, val filterUIState: State<TaskFilterUIState>, val taskListViewModel: TaskListViewModel,val mContext: Context) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Type 4 is left out of the row: the sort button beside it opens its sheet (ClearFilterTypeAction).
        val activeFilterTypes = ArrayList(filterTypes.filter { it != 4 })
        // Filter types are used as items in list order, so duplicates produce repeated rows.
        p1.items(activeFilterTypes.size) { index ->
            FilterItemContent(index, activeFilterTypes, filterUIState, taskListViewModel, mContext)
        }
    }
}
