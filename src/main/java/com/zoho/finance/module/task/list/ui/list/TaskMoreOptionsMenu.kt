/*
 * Adds the task's extra option items to a dropdown menu column. Each item's click is a
 * DualCallbackInvoker that pairs one action with the dismiss callback. The last item appears only
 * when showDeleteOption is true.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.finance.core.ui.components.DualCallbackInvoker

class TaskMoreOptionsMenu(
    private val viewModel: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onEditAction: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val showDeleteOption: Boolean,
    private val onCloneClick: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenuItem(
            text = selectTextLambda,
            onClick = remember(viewModel, onDismissRequest) { DualCallbackInvoker(1, viewModel, onDismissRequest) },
            leadingIcon = selectIconLambda
        )
        DropdownMenuItem(
            text = editTextLambda,
            onClick = remember(onEditAction, onDismissRequest) { DualCallbackInvoker(1, onDismissRequest, onEditAction) },
            leadingIcon = editIconLambda
        )
        DropdownMenuItem(
            text = changeStatusTextLambda,
            onClick = remember(onDeleteClick, onDismissRequest) { DualCallbackInvoker(1, onDeleteClick, onDismissRequest) },
            leadingIcon = changeStatusIconLambda
        )
        // When the flag is false the item is left out of composition entirely rather than shown
        // disabled.
        if (showDeleteOption) {
            DropdownMenuItem(
                text = deleteTextLambda,
                onClick = remember(onCloneClick, onDismissRequest) { DualCallbackInvoker(1, onCloneClick, onDismissRequest) },
                leadingIcon = deleteIconLambda
            )
        }
    }
}
