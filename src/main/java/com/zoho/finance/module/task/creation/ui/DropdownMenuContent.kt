/*
 * Draws one dropdown item per assignee option, in list order, each labelled by TaskTitleText; a
 * click first reports the chosen option and then dismisses the menu.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import menu.AssigneeItem

@Composable
fun ColumnScope.DropdownMenuContent(
    options: ArrayList<AssigneeItem>,
    onOptionSelected: (AssigneeItem) -> Unit,
    onDismisActionSheise: () -> Unit,
) = options.forEach {
    DropdownMenuItem(
        text = { TaskTitleText(it) },
        onClick = { onOptionSelected(it); onDismisActionSheise() },
    )
}
