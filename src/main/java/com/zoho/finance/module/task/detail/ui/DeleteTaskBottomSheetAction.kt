/*
 * Hides the bottom sheet synchronously, then runs the delete action in a new coroutine on the
 * given scope, so invoke returns without waiting for the delete.
 */
package com.zoho.finance.module.task.detail.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.task.ui.TaskDeleteAction

class DeleteTaskBottomSheetAction(
    private val onHideBottomSheet: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onDeleteClicked: TaskDeleteAction
) : () -> Unit {
    override fun invoke() {
        onHideBottomSheet.invoke()
        coroutineScope.launch {
            onDeleteClicked.invoke()
        }
    }
}
