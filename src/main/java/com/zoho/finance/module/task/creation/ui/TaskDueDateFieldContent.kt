/*
 * Holds the form state, four click callbacks and a flag, and renders RelatedContactAndDueDateRow
 * with them when invoked inside a composition.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.creation.model.TaskFormUiState

private class TaskDueDateFieldContent(
    private val taskCreateState: TaskFormUiState,
    private val onDueDateClick: () -> Unit,
    private val dueDateClearClick: () -> Unit,
    private val onRelatedContactClick: () -> Unit,
    private val onClearRelatedContactClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The four callbacks pass through unchanged, and the enabled flag is supplied as the row's
        // selectedRecurrenceType argument.
        RelatedContactAndDueDateRow(
            taskCreateState = taskCreateState,
            onDueDateClick = onDueDateClick,
            dueDateClearClick = dueDateClearClick,
            onRelatedContactClick = onRelatedContactClick,
            onClearRelatedContactClick = onClearRelatedContactClick,
            selectedRecurrenceType = enabled
        )
    }
}
