/*
 * When composed, passes the possibly null task, the completion-percentage handler and the enabled
 * flag straight to TaskCompletionSection.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import task.TaskDetail

class TaskDetailScreenUpdater(
    val task: TaskDetail?,
    val onCompletionPercentageChange: CompletionPercentageChangeHandler,
    val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        TaskCompletionSection(task, onCompletionPercentageChange, enabled)
    }
}
