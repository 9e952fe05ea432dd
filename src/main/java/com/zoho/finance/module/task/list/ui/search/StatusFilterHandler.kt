/*
 * Callback that passes a task id, which may be null, and a status string unchanged to the task
 * list view model's changeTaskStatus.
 */
package com.zoho.finance.module.task.list.ui.search

import com.zoho.finance.module.task.list.ui.list.TaskListViewModel

class StatusFilterHandler(

    val taskListViewModel: TaskListViewModel

) : (String?, String) -> Unit {



    override fun invoke(taskId: String?, status: String) {

        taskListViewModel.changeTaskStatus(

            taskId = taskId,

            status = status

        )

    }
}
