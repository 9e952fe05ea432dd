package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import task.TaskDetail

class CompletionPercentageChangeHandler(
    val viewModel: TaskDetailViewModel,
    val task: TaskDetail?,
    val taskUpdated: MutableState<Boolean>,
) : (Int) -> Unit {

    /**
     * Marks the task as updated after every change, even if the percentage equals the current one;
     * the view model updates the task it shows.
     */
    override fun invoke(percentage: Int) {
        viewModel.updateCompletionPercentage(percentage.toFloat())
        taskUpdated.value = true
    }
}
