/*
 * Holds the task detail state and the contact and transaction click callbacks, and renders
 * DetailsSection with them when invoked. A null state is passed through unchanged.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.model.StakeholderDetails
import com.zoho.finance.model.Transactions
import task.TaskDetail

private class TaskDetailScreenLambda(
    private val taskDetailState: TaskDetail?,
    private val onRelatedContactClick: (StakeholderDetails?) -> Unit,
    private val onAssociatedTransactionClick: (Transactions?) -> Unit
) {
    @Composable
    operator fun invoke() {
        DetailsSection(
            taskDetailState = taskDetailState,
            onRelatedContactClick = onRelatedContactClick,
            onAssociatedTransactionClick = onAssociatedTransactionClick
        )
    }
}
