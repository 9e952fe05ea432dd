package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailAction
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import task.TaskDetail

class CompletionPercentageChangeHandler(
    val viewModel: TaskDetailViewModel,
    val task: TaskDetail?,
    val taskUpdated: MutableState<Boolean>,
) : (Int) -> Unit {

    /**
     * Marks the task as updated after every change, even if the percentage equals the current one;
     * a null task sends a null id.
     */
    override fun invoke(percentage: Int) {
        viewModel.handleAction(TaskDetailAction.CompletionChanged(task?.taskId, percentage))
        taskUpdated.value = true
    }
}
