/*
 * Wraps one task row as an object whose Content composable hands the task, its selected and
 * options-visible flags and both callbacks to TransactionTaskComposables.TransactionTaskItem.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.runtime.Composable
import app.user.TaskList

/**
 * All row inputs are read-only and set at construction, so a new instance is needed whenever
 * selection or options visibility changes.
 */
internal class TaskItemContent(
    private val task: TaskList,
    private val isTaskSelected: Boolean,
    private val showOptions: Boolean,
    private val onTaskSelected: (String) -> Unit,
    private val onActionChange: (TransactionTaskAction) -> Unit
) {
    @Composable
    fun Content() {
        TransactionTaskComposables.TransactionTaskItem(
            task = task,
            isTaskSelected = isTaskSelected,
            showOptions = showOptions,
            onTaskSelected = onTaskSelected,
            onActionChange = onActionChange
        )
    }
}
