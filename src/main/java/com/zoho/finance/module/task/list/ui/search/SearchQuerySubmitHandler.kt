/*
 * Callback that hands its string argument to deleteTask as the task id and reloads the paged
 * search results in the success callback.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class SearchQuerySubmitHandler(

    val taskListViewModel: TaskListViewModel,

    val searchResults: LazyPagingItems<*>

) : (String?) -> Unit {



    override fun invoke(query: String?) {

        // A null argument is passed through unchanged as a null taskId.
        taskListViewModel.deleteTask(

            taskId = query,

            onDeleteSuccess = { searchResults.refresh() }

        )
    }
}
