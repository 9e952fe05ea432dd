/*
 * Zero-argument action that closes the bulk-delete dialog, then calls deleteBulkTasks with a
 * callback that reloads the paged search results.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class BulkDeleteDismissAction(

    val taskListViewModel: TaskListViewModel,

    val showBulkDeleteDialog: MutableState<Boolean>,

    val searchResults: LazyPagingItems<*>

) : Function0<Unit> {



    override fun invoke() {

        showBulkDeleteDialog.value = false

        // The refresh happens only when the view model invokes the callback, not directly after
        // this call.
        taskListViewModel.deleteBulkTasks { searchResults.refresh() }
    }
}
