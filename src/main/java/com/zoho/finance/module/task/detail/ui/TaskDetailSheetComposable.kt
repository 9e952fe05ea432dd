/*
 * Adapts TaskBottomSheet into a (Composer, Int) -> Unit callback. The constructor holds the sheet
 * UI state, the task and its id, permissions and the sheet actions.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.layout.OpenLineItemAction
import androidx.compose.runtime.Composer
import app.task.ui.TaskDeleteAction
import permission.PermissionState
import task.TaskDetail
import com.zoho.finance.module.task.detail.viewmodel.BottomSheetUiState

/**
 * task may be null, but taskId is always a non-null string. onCloneClicked is a CloneTaskListener,
 * so a clone runs in that listener's coroutine scope, and onDeleteTask is the DismissHandler also
 * used by DeleteTaskAction.
 */
class TaskDetailSheetComposable(
    private val bottomSheetState: BottomSheetUiState,
    private val task: TaskDetail?,
    private val taskId: String,
    private val onEditClicked: TaskDetailEditHandler,
    private val onDeleteClicked: TaskDeleteAction,
    private val onCloneClicked: CloneTaskListener,
    private val onHideBottomSheet: () -> Unit,
    private val onChangeTaskStatus: OpenLineItemAction,
    private val permissionState: PermissionState,
    private val onDeleteTask: DismissHandler
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // TaskBottomSheet is called directly, with no content lambda, and composer and changed are
        // not used here.
        TaskBottomSheet(
            bottomSheetState = bottomSheetState,
            task = task,
            taskId = taskId,
            onEditClicked = onEditClicked,
            onDeleteClicked = onDeleteClicked,
            onCloneClicked = onCloneClicked,
            onHideBottomSheet = onHideBottomSheet,
            onChangeTaskStatus = onChangeTaskStatus,
            permissionState = permissionState,
            onDeleteTask = onDeleteTask
        )
    }
}
