/*
 * Renders only the empty state and passes the create-task callback and the filter and search flags
 * through to EmptyState.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable

@Composable
fun TaskListScreenContent(
    onCreateTaskClick: () -> Unit,
    isFiltered: Boolean,
    isSearchActive: Boolean
) {
    EmptyState(
        onCTAClick = onCreateTaskClick,
        isFiltered = isFiltered,
        isSearchActive = isSearchActive
    )
}
