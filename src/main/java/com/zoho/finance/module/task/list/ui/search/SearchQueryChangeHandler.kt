/*
 * Adapts a string callback so each string it receives goes to toggleTaskSelection on the task list
 * view model.
 */
package com.zoho.finance.module.task.list.ui.search

import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class SearchQueryChangeHandler(
    val taskListViewModel: TaskListViewModel
) : (String) -> Unit {

    override fun invoke(it: String) {
        taskListViewModel.toggleTaskSelection(it)
    }
}
