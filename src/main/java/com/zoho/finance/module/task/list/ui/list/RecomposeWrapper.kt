/*
 * Composable that draws TaskListHeader when kind is 0 and LineItemsTable for any other kind.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import app.invoice.template.LineItemsTable
import app.template.TemplateUiState

class RecomposeWrapper(
    val target: Any,
    val changedFlags: Int,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // target must match the type kind selects, or the cast throws.
        when (kind) {
            0 -> TaskListHeader(target as TaskListViewModel)
            else -> LineItemsTable(target as TemplateUiState)
        }
    }
}
