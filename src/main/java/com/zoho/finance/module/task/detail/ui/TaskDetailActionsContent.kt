/*
 * Holds the bottom-sheet menu's three click handlers and two enable flags so they can be rendered
 * later as a composable; invoking it passes them positionally to BottomSheetMenu.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable

class TaskDetailActionsContent(
    private val onEditClicked: () -> Unit,
    private val onDeleteClicked: () -> Unit,
    private val onCloneClicked: () -> Unit,
    private val isEditEnabled: Boolean,
    private val isDeleteEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        BottomSheetMenu(
            onEditClicked,
            onDeleteClicked,
            onCloneClicked,
            isEditEnabled,
            isDeleteEnabled
        )
    }
}
