/*
 * Confirm handler for the delete dialog. It closes the dialog, then gives the task id and a
 * bottom-sheet delete action to the dismiss handler.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState
import app.task.ui.TaskDeleteAction
import kotlinx.coroutines.CoroutineScope
import task.TaskDetail

class DeleteTaskAction(
    private val onDeleteTask: DismissHandler,
    private val task: TaskDetail?,
    private val showDeleteDialog: MutableState<Boolean>,
    private val onHideBottomSheet: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onDeleteClicked: TaskDeleteAction
) : () -> Unit {
    override fun invoke() {
        // The dialog is closed first, and a null task sends an empty id.
        showDeleteDialog.value = false
        onDeleteTask(
            task?.taskId ?: "",
            DeleteTaskBottomSheetAction(onHideBottomSheet, coroutineScope, onDeleteClicked)
        )
    }
}
