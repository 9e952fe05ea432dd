/*
 * Adapts a two-string callback and passes the task id and status straight to StatusFilterHandler.
 */
package com.zoho.finance.module.task.list.ui.search

class StatusChangeHandler(
    val onTaskChangeStatusClick: StatusFilterHandler
) : (String, String) -> Unit {

    override fun invoke(taskId: String, status: String) {
        onTaskChangeStatusClick(
            taskId,
            status
        )
    }
}
