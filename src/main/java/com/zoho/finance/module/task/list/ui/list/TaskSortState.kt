/*
 * Sort choice; defaults to column created_time, order "D" and an empty label.
 */
package com.zoho.finance.module.task.list.ui.list

data class TaskSortState(
    val sortColumn: String = "created_time",
    val sortOrder: String = "D",
    val sortDisplayName: String = "",
)
